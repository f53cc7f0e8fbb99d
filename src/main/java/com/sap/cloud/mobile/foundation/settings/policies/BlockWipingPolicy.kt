package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

/**
 * The BlockWipingPolicy defines whether the app is blocked or wiped after
 * it has been disconnected from the server for the given periods.
 */

@Serializable
class BlockWipingPolicy(
    private val blockWipeEnabled: Boolean = false,
    private val wipeDisconnectedPeriod: Int = 0,
    private val blockDisconnectedPeriod: Int = 0
) : BasePolicy() {

    companion object;

    /**
     * Equality covers all three fields, the same ones hashCode combines, so equal policies hash
     * alike; e.g. true, 5, 2 hashes to 31 * (31 + 5) + 2 = 1118.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockWipingPolicy) return false
        return this.blockWipeEnabled == other.blockWipeEnabled &&
            this.wipeDisconnectedPeriod == other.wipeDisconnectedPeriod &&
            this.blockDisconnectedPeriod == other.blockDisconnectedPeriod
    }

    // The flag contributes 1 or 0 to the hash.
    override fun hashCode(): Int = 31 * (31 * (if (blockWipeEnabled) 1 else 0) + wipeDisconnectedPeriod.hashCode()) +
        blockDisconnectedPeriod.hashCode()

    /**
     * Renders the policy as JSON through its generated serializer, so the private fields show in
     * the text.
     */
    override fun toString(): String = json.encodeToString(serializer(), this)
}
