package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

/**
 * The client feature restriction settings ("featureVectorPolicies"); no feature is read from it.
 */
@Serializable
class FeatureRestrictionPolicy : BasePolicy() {
    override fun equals(other: Any?): Boolean = other is FeatureRestrictionPolicy

    override fun hashCode(): Int = 0

    override fun toString(): String = json.encodeToString(serializer(), this)
}
