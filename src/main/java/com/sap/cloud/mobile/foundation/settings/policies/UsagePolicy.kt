/*
 * Holds the server usage policy as two private flags and a day count, which default to off and
 * zero. The inherited policyType maps it to the usagePolicy key path, equality and hashing cover
 * all three fields, and toString produces JSON.
 */
package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

/**
 * Information about the server-side usage policy
 */
@Serializable
class UsagePolicy(
    private val dataCollectionEnabled: Boolean = false, private val uploadDataAfterDays: Int = 0,
    private val crashLogUploadEnabled: Boolean = false
) : BasePolicy() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsagePolicy) return false
        if (dataCollectionEnabled != other.dataCollectionEnabled) return false
        if (uploadDataAfterDays != other.uploadDataAfterDays) return false
        if (crashLogUploadEnabled != other.crashLogUploadEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0, so true, 3, false gives 31*1+3=34, then 31*34+0=1054.
        var result = if (dataCollectionEnabled) 1 else 0
        result = 31 * result + uploadDataAfterDays.hashCode()
        result = 31 * result + if (crashLogUploadEnabled) 1 else 0
        return result
    }

    /**
     * The output format follows whatever configuration the shared json instance carries, since the
     * generated serializer encodes the private fields too.
     */
    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }
}
