package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
class BasicAuth(
        private val type: String = "basic"
) : ModelBase() {
    private var requireOtp: Boolean = false

    /**
     * Returns JSON rather than a debug string, so fromJson can read it back.
     */
    override fun toString(): String = json.encodeToString(serializer(), this)

    companion object Companion {
        /**
         * Return a `BasicAuth` instance deserialized from the provided JSON String.
         * @param str The JSON String to parse.
         * @return a `BasicAuth` instance deserialized from the provided JSON String.
         * @throws Exception If the JSON is not valid or has missing required fields.
         */
        fun fromJson(str: String): BasicAuth = json.decodeFromString<BasicAuth>(str)
    }
}
