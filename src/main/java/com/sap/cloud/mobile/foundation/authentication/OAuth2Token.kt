package com.sap.cloud.mobile.foundation.authentication

import com.sap.cloud.mobile.foundation.common.json
import android.util.JsonReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.nio.charset.Charset
import kotlinx.serialization.SerialName
import kotlinx.serialization.decodeFromString

/**
 * Simple marshalling class containing OAuth2 information.
 * A new instance of this class can be created using the [OAuth2Token.Builder] class.
 */
@kotlinx.serialization.Serializable
class OAuth2Token private constructor(
        @SerialName("access_token") val accessToken: String,
        @SerialName("refresh_token") val refreshToken: String?,
        @SerialName("expires_in") val expiresIn: Int,
        @SerialName("scope") val scope: String? = null,
        @SerialName("token_type") val tokenType: String) : Serializable {

    /**
     * Equality and hashing use only the access token, so tokens that differ just in refresh token,
     * expiry or scope compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other == null ) return false
        if (OAuth2Token::class.java != other.javaClass) return false
        return accessToken == (other as OAuth2Token).accessToken
    }

    override fun hashCode(): Int {
        return accessToken.hashCode()
    }

    /**
     * Produces the full JSON form, with both tokens, that fromJson reads back.
     */
    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * Expects the snake_case field names from the SerialName annotations. A missing scope
         * becomes null.
         */
        fun fromJson(string: String): OAuth2Token {
            return json.decodeFromString<OAuth2Token>(string)
        }
    }

    /**
     * Builder class, and recommended way, used to create an new instances of type [OAuth2Token].
     *
     * The accessToken and type values are required inputs and cannot be null.
     */
    class Builder() {
        private var accessToken: String? = null
        private var refreshToken: String? = null
        /**
         * Stays 0 when the server response has no expires_in.
         */
        private var expiresIn = 0
        private var scope: String? = null
        private var tokenType: String? = null

        /**
         * Constructs a new Builder from an InputStream. The stream is expected to be the JSON returned from
         * an OAuth token server.
         * @param inputStream Stream with JSON data returned from the OAuth token server.
         */
        @Throws(IOException::class)
        constructor(inputStream: InputStream) : this() {
            // Decodes with the platform default charset. Unknown fields are skipped, and a
            // repeated key overwrites the earlier value. Closing the reader also closes the
            // stream.
            JsonReader(InputStreamReader(inputStream, Charset.defaultCharset())).use {
                it.beginObject()
                while (it.hasNext()) {
                    val fieldMame = it.nextName()
                    when (fieldMame) {
                        "access_token" ->
                            accessToken = it.nextString()
                        "refresh_token" ->
                            refreshToken = it.nextString()
                        "expires_in" ->
                            expiresIn = it.nextInt()
                        "token_type" ->
                            tokenType = it.nextString()
                        "scope" -> scope = it.nextString()
                        else -> it.skipValue()
                    }
                }
            }
        }

        /**
         * Constructs a new [OAuth2Token] instance and applies the configured attributes specified
         * in the [OAuth2Token.Builder].
         * @return The new instance of type [OAuth2Token]
         */
        fun build(): OAuth2Token {
            // Only the access token and token type are required. Missing either throws
            // IllegalStateException, not IOException, even from the stream constructor.
            return OAuth2Token(
                    accessToken ?: throw IllegalStateException("AccessToken is null"),
                    refreshToken, // Not mandatory
                    expiresIn,
                    scope, // Not mandatory
                    tokenType ?: throw IllegalStateException("Type is null")
            )
        }
    }

}
