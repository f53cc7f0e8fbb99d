/*
 * Builds and validates OAuth settings. The nested Builder collects endpoints and clients and
 * checks that endpoint strings parse as HTTP URLs. Its build method reports missing clients or
 * endpoints through PropertyErrors before it creates the config. fromJson reads the dotted
 * oauth2.* keys into a Builder, sending entries whose grantType is password to OAuthClientPassword
 * and all other entries to OAuthClient. toString writes the same keys back as JSON text and leaves
 * out endUserUI when it is null.
 */
package com.sap.cloud.mobile.foundation.model

import kotlinx.serialization.Serializable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject

@Serializable
data class OAuthConfig( val authorizationEndpoint: String, val tokenEndpoint: String, private val endUserUI: String? = null, private val oauthClients: List<OAuthClient> = listOf(), private val abstractOAuthClients: List<ClientInfo> = listOf())
{
    /**
     * Puts the typed clients before the password clients, so input order is not kept across the
     * two lists: JSON clients [password, other] come out as [other, password].
     */
    val allOAuthClients: List<ClientInfo>
        get() = oauthClients + abstractOAuthClients

    override fun toString(): String {

        // The clients list is written with List.toString, so each element appears as its own
        // toString output, separated by commas and enclosed in brackets.
        return if (endUserUI != null) {
            """
            {
                "oauth2.clients": $allOAuthClients,
                "oauth2.authorizationEndpoint": "$authorizationEndpoint",
                "oauth2.tokenEndpoint": "$tokenEndpoint",
                "oauth2.endUserUI": "$endUserUI"
            }
        """.trimIndent()
        } else {
            """
            {
                "oauth2.clients": $allOAuthClients,
                "oauth2.authorizationEndpoint": "$authorizationEndpoint",
                "oauth2.tokenEndpoint": "$tokenEndpoint"
            }
        """.trimIndent()
        }
    }

    class Builder {
        private var oauthClients: MutableList<OAuthClient> = ArrayList()
        private val abstractOAuthClients: MutableList<ClientInfo> = ArrayList()
        private var authorizationEndpoint: String? = null
        private var tokenEndpoint: String? = null
        private var endUserUI: String? = null

        fun addOAuthClient( client: OAuthClient ): Builder {
            oauthClients.add( client )
            return this
        }

        fun addAbstractOAuthClient( client: ClientInfo ): Builder {
            abstractOAuthClients.add( client )
            return this
        }

        fun setAuthorizationEndpoint( authorizationEndpoint: String ): Builder {

            if( authorizationEndpoint.toHttpUrlOrNull() == null )
                PropertyErrors.invalidPropertyValue( "oauth2.authorizationEndpoint", authorizationEndpoint )

            this.authorizationEndpoint = authorizationEndpoint
            return this
        }

        fun build(): OAuthConfig {

            // A client in either list is enough to meet the clients requirement.
            if( oauthClients.isEmpty() && abstractOAuthClients.isEmpty() )
                PropertyErrors.propertyMissing( "oauth2.clients" )

            return OAuthConfig(
                authorizationEndpoint
                    ?: PropertyErrors.propertyMissing( "oauth2.authorizationEndpoint" ),
                tokenEndpoint
                    ?: PropertyErrors.propertyMissing( "oauth2.tokenEndpoint" ),
                endUserUI,
                oauthClients,
                abstractOAuthClients
            )
        }

        fun setEndUserUI( endUserUI: String ): Builder {

            if( isUrl( endUserUI ) && endUserUI.toHttpUrlOrNull() == null )
                PropertyErrors.invalidPropertyValue( "oauth2.endUserUI", endUserUI )

            this.endUserUI = endUserUI
            return this
        }

        fun setTokenEndpoint( tokenEndpoint: String ): Builder {

            if( tokenEndpoint.toHttpUrlOrNull() == null )
                PropertyErrors.invalidPropertyValue( "oauth2.tokenEndpoint", tokenEndpoint )

            this.tokenEndpoint = tokenEndpoint
            return this
        }
    }

    companion object {

        // True when the value starts with an http:// or https:// scheme
        private fun isUrl( s: String ): Boolean {
            return try {
                // A string shorter than 7 characters makes substring throw, and the catch turns
                // that into false. "https:/" has 7 characters, fails the first test, then throws
                // on substring(0, 8), so it is also false. Both comparisons ignore case.
                s.substring(0, 7).startsWith("http://", true) || s.substring(0, 8).startsWith("https://", true)
            } catch (_: Exception) {
                false
            }
        }

        fun fromJson( str: String ): OAuthConfig {

            val obj = JSONObject( str )

            with( OAuthConfig.Builder() ) {

                // getString throws JSONException when a key is missing, so both endpoints must be
                // present before build runs.
                setAuthorizationEndpoint( obj.getString( "oauth2.authorizationEndpoint" ) )
                setTokenEndpoint( obj.getString( "oauth2.tokenEndpoint" ) )

                // optString returns an empty string when the key is missing, and the check below
                // skips that case.
                val endUserUI = obj.optString( "oauth2.endUserUI" )
                if (endUserUI.isNotEmpty())
                    setEndUserUI( endUserUI )

                val clients = obj.getJSONArray( "oauth2.clients" )
                val cc = clients.length()
                for (cx in 0 until cc) {

                    // Entries that are not JSON objects give null and are skipped.
                    val co = clients.optJSONObject( cx ) ?: continue

                    // An entry without grantType makes getString throw.
                    if( "password" == co.getString( "grantType" ) )
                        addAbstractOAuthClient( OAuthClientPassword.fromJson( co.toString() ) )
                    else
                        addOAuthClient( OAuthClient.fromJson( co.toString() ) )
                }

                // The clients check runs here, so an array with no usable objects is reported as
                // missing.
                return build()
            }
        }
    }
}
