package com.sap.cloud.mobile.foundation.settings.policies

import kotlinx.serialization.Serializable

/**
 * Base class for custom settings entities
 * @property configurationName the name of this configuration policy, also used as its policy type
 */
@Serializable
abstract class CustomSettingsEntity(
    val configurationName: String = ""
) : AbstractSettingsEntity() {
    /**
     * This is final, so a subclass's policy type always equals its configurationName.
     */
    final override val policyType: String
        get() = configurationName
}
