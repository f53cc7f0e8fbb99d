package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

/**
 * Defines the overall [AttestationPolicy] that can be used in requests or responses.
 *
 * @property android Represents device-specific security policies designed for Android devices.
 * Refer to [PlayIntegrityPolicy] for more details.
 * @property playIntegrity Represents device-specific security policies for apps that cover Android devices receiving Google Play product verdicts.
 */
@Serializable
public data class AttestationPolicy (
    private val android: PlayIntegrityPolicy? = null,
    public val playIntegrity : PlayIntegrityPolicy? = null
): BasePolicy() {
    override fun toString(): String {
        // The concrete serializer is passed, so the output holds this class's own fields,
        // including the private android one, and no polymorphic type discriminator.
        return json.encodeToString(AttestationPolicy.serializer(), this)
    }
}
