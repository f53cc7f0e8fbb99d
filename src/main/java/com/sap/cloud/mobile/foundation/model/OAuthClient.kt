package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * Specifies OAuth2 client.
 *
 * @property clientId Client ID of application.
 * @property redirectUrl Redirect URL.
 * @property grantType Grant type.
 * @constructor Create new OAuth client.
 */
@Serializable
class OAuthClient(@SerialName("clientID") override val clientId: String, @SerialName("redirectURL") override val redirectUrl: String, val grantType: String) : ClientInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OAuthClient) return false

        if (clientId != other.clientId) return false
        if (redirectUrl != other.redirectUrl) return false
        if (grantType != other.grantType) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, in a fixed order, so equal clients always
     * share a hash code.
     */
    override fun hashCode(): Int {
        var result = clientId.hashCode()
        result = 31 * result + redirectUrl.hashCode()
        result = 31 * result + grantType.hashCode()
        return result
    }

    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * From json.
         *
         * @param str String representation of JSON
         * @return [OAuthClient] model
         */
        fun fromJson(str: String): OAuthClient {
            // The JSON keys must be "clientID" and "redirectURL", as set by @SerialName, not the
            // Kotlin property names.
            return json.decodeFromString<OAuthClient>(str)
        }
    }
}
