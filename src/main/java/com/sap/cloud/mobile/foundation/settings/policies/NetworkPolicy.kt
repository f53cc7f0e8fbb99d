package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Represents the policy settings for all data communications between App and BTP.
 * This class allows to retrieve and store the different network configuration in following cases:
 * - Data upload for Analytics
 * - MDUI, clientResources download
 * - Offline Odata data upload and download
 * - Data upload for Logs
 *
 * Each policy item defaults to a [NetworkPolicyItem] with all values set to false.
 *
 * @property networkPolicyEnabled Boolean tag to enable/disable all network policy.
 * @property analytics consist of policy item of analytics component.
 * @property clientResource consist of policy item of clientResource component.
 * @property offlineOData consist of policy item of offlineOData component.
 * @property logs consist of policy item of logs component.
 */
@Serializable
class NetworkPolicy(val networkPolicyEnabled: Boolean = false,
                    val analytics: NetworkPolicyItem? = NetworkPolicyItem(),
                    val clientResource: NetworkPolicyItem? = NetworkPolicyItem(),
                    val offlineOData: NetworkPolicyItem? = NetworkPolicyItem(),
                    val logs: NetworkPolicyItem? = NetworkPolicyItem()
) : BasePolicy() {
    /**
     * Field-by-field comparison; every field checked here must also feed hashCode so equal
     * policies hash alike. A null item is not equal to a default NetworkPolicyItem().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkPolicy) return false
        if (networkPolicyEnabled != other.networkPolicyEnabled) return false
        if (analytics != other.analytics) return false
        if (clientResource != other.clientResource) return false
        if (offlineOData != other.offlineOData) return false
        if (logs != other.logs) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold. A null item contributes 0, the same as an all-false item,
        // so those two policies collide in hash but still differ under equals.
        var result = if (networkPolicyEnabled) 1 else 0
        result = 31 * result + (analytics?.hashCode() ?: 0)
        result = 31 * result + (clientResource?.hashCode() ?: 0)
        result = 31 * result + (offlineOData?.hashCode() ?: 0)
        result = 31 * result + (logs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }

    /**
     * Serializes this policy to JSON including the properties that still hold their default values.
     */
    fun toStringWithDefaultValues(): String {
        // Built per call with only encodeDefaults set, so it does not carry any other settings of
        // json. Fields still at their defaults are written out.
        val encodeDefaultValueJson = Json { encodeDefaults = true }
        return encodeDefaultValueJson.encodeToString(serializer(), this)
    }
}
