package com.sap.cloud.mobile.foundation.safetynet

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * Contains the values of nonce and related info returned in success response return from the attestation API
 * @property nonce attestation generated nonce
 * @property expiredTime nonce expiration time returned from the backend
 */
@Serializable
data class AttestationNonce (
    val nonce: String,
    val expiredTime: Long,
    val error: String?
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
             * nonce and expiredTime have no defaults, so JSON lacking either throws instead of
             * yielding a partial object.
             */
            fun fromJson(jsonString: String): AttestationNonce {
                return json.decodeFromString<AttestationNonce>(jsonString)
            }
        }
    }
