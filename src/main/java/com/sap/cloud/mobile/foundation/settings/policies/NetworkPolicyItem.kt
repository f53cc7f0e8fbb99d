package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

/**
 * This class allows to retrieve and store the different network configuration for each neworking component.
 * The configuration covers following network connection type:
 * - WiFi (IEEE 802.11x)
 * - Cellular data roaming (Mobile network roaming)
 * - Mobile networks (Other than roaming, cellular network)
 *
 * @property wifi setting for WiFi connection (default false). Cannot be nil.
 * @property roaming setting for cellular data roaming (default false). Cannot be nil.
 * @property mobileNetwork setting for cellular data network (default false). Cannot be nil.
 */
@Serializable
class NetworkPolicyItem(
    val wifi: Boolean = false,
    val roaming: Boolean = false,
    val mobileNetwork: Boolean = false
) {
    /**
     * Compares the three flags only; keep in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkPolicyItem) return false
        if (wifi != other.wifi) return false
        if (roaming != other.roaming) return false
        if (mobileNetwork != other.mobileNetwork) return false
        return true
    }

    override fun hashCode(): Int {
        // Booleans map to 1 or 0. For example, wifi=true, roaming=false, mobileNetwork=true gives
        // 1, then 31, then 962. All false gives 0.
        var result = if (wifi) 1 else 0
        result = 31 * result + (if (roaming) 1 else 0)
        result = 31 * result + (if (mobileNetwork) 1 else 0)
        return result
    }

    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }
}
