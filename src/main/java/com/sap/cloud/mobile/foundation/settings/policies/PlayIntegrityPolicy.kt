package com.sap.cloud.mobile.foundation.settings.policies

import kotlinx.serialization.Serializable

/**
 * Device attestation settings of [AttestationPolicy]: whether it is enabled and the cloud project
 * number that the integrity requests name.
 */
@Serializable
data class PlayIntegrityPolicy(val enabled: Boolean = false, val cloudProjectNumber: String? = null)
