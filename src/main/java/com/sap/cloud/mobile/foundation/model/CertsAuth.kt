package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
class CertsAuth(
        private val type: String = "certs"
) : ModelBase() {
    @Required
    private var requireOtp: Boolean = false

    /**
     * Produces JSON that fromJson accepts.
     */
    override fun toString(): String = json.encodeToString(serializer(), this)

    companion object Companion {

        /**
         * Return a `CertsAuth` instance deserialized from the provided JSON String.
         * @param str The JSON String to parse.
         * @return a `CertsAuth` instance deserialized from the provided JSON String.
         * @throws Exception If the JSON is not valid or has missing required fields.
         */
        fun fromJson(str: String): CertsAuth = json.decodeFromString<CertsAuth>(str)
    }
}
