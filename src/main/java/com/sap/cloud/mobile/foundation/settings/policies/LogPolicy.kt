package com.sap.cloud.mobile.foundation.settings.policies

import ch.qos.logback.classic.Level
import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

/**
 * The client log settings: the root log level, how many log files of which size (MB) are kept,
 * and after how many days entries expire (0: never).
 */
@Serializable
data class LogPolicy(
    val logLevel: String = Level.WARN.levelStr,
    val maxFileNum: Int = 0,
    val maxFileSize: Int = 0,
    val entryExpiry: Int = 0
) : BasePolicy() {

    override fun toString(): String = json.encodeToString(serializer(), this)

    companion object {
        /** The logback level of the policy; an unknown name gives WARN. */
        fun toLevel(policy: LogPolicy): Level = Level.toLevel(policy.logLevel, Level.WARN)
    }
}
