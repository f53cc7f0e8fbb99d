package com.sap.cloud.mobile.foundation.settings.policies

import kotlinx.serialization.Serializable

/**
 * To provide an abstract entity type for the various policy types.
 * Its descendants are expected to work with the polymorphic json serialization and deserialization.
 *
 * @property policyType A string representation of the policy type.
 */
@Serializable
public abstract class AbstractSettingsEntity {

    /**
     * To get a string representation of the policy type for request or response invocations.
     */
    public abstract val policyType: String

    /**
     * Subclasses that override toString change this result too, as AttestationPolicy does with its
     * JSON form.
     */
    public open fun describe(): String {
        return toString()
    }
}
