/*
 * Encodes the SAML authentication model as JSON through the shared json instance in toString, and
 * fromJson decodes it back.
 */
package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * Represents SAML authentication (type "saml2.web.post").
 */
@Serializable
class SamlAuth(private val type: String = "saml2.web.post") : ModelBase() {
    private var requireOtp: Boolean = false

    override fun toString(): String = json.encodeToString(serializer(), this)

    companion object {
        // Input without type or requireOtp gets their defaults.
        fun fromJson(str: String): SamlAuth = json.decodeFromString<SamlAuth>(str)
    }
}
