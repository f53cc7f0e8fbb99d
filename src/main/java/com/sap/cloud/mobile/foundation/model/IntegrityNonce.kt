package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

// Model object of the nonce and its expired time.
@Serializable
data class IntegrityNonce (
        val nonce: String,
        val expiredTime: Long
) {
    /**
     * Returns JSON, so logging an instance prints the nonce value itself.
     */
    override fun toString(): String = json.encodeToString(serializer(), this)

    companion object {
        /**
         * Return a `IntegrityNonce` deserialized from the provided JSON String.
         * @param jsonString The JSON String to parse.
         * @return a `IntegrityNonce` deserialized from the provided JSON String.
         * @throws Exception If the JSON is not valid or has missing required fields.
         */
        fun fromJson(jsonString: String): IntegrityNonce {
            // Neither field has a default, so decoding throws if nonce or expiredTime is absent.
            return json.decodeFromString<IntegrityNonce>(jsonString)
        }
    }
}
