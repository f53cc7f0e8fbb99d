package com.sap.cloud.mobile.foundation.safetynet

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * Contains the values returned from the attestation API
 * @property result attestation result
 * @property token attestation token for the success result
 * @property expireTime token expiration time
 * @property validateTime nonce validateTime
 */
@Serializable
data class AttestationResult (
    val result: String,
    val token: String?,
    val expireTime: Long?,
    val validateTime: Long
) {
        /**
         * Encodes with the same json settings that fromJson reads, so printed output can
         * be parsed back.
         */
        override fun toString(): String {
            return json.encodeToString(serializer(), this)
        }

        companion object {
            /**
             * result and validateTime are required. A null token is accepted, and the interceptor
             * then keeps the original response.
             */
            fun fromJson(jsonString: String): AttestationResult {
                return json.decodeFromString<AttestationResult>(jsonString)
            }
        }
    }
