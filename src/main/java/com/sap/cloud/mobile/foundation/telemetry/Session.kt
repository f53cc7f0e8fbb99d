/*
 * A serializable record of one session's info and its events, whose toString returns the JSON
 * encoding from the shared json instance.
 */
package com.sap.cloud.mobile.foundation.telemetry

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

@Serializable
data class Session(
    val sessionInfo: SessionInfo = SessionInfo(),
    val events: List<Event> = listOf()
) {
    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }
}
