/*
 * Carries the server security policy as two string settings that default to empty. The inherited
 * policyType resolves it to the securityPolicy settings-exchange path, equality and hashing use
 * both fields, and toString returns its JSON encoding.
 */
package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

@Serializable
class SecurityPolicy(val jailbrokenDevices: String = "", val clipboard: String = "") : BasePolicy() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecurityPolicy) return false
        if (jailbrokenDevices != other.jailbrokenDevices) return false
        if (clipboard != other.clipboard) return false
        return true
    }

    override fun hashCode(): Int {
        var result = jailbrokenDevices.hashCode()
        // The order-sensitive 31-multiplier combination keeps the hash consistent with equals,
        // which compares the same two fields.
        result = 31 * result + clipboard.hashCode()
        return result
    }

    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }
}
