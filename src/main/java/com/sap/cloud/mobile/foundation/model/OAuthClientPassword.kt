/*
 * Holds a password-grant OAuth client and converts it to and from JSON with the shared json
 * instance, where the JSON keys clientID and redirectURL map to clientId and redirectUrl.
 */
package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
@Suppress("SpellCheckingInspection")
data class OAuthClientPassword(
    @SerialName("clientID") override val clientId: String,
    @SerialName("redirectURL") override val redirectUrl: String,
    val grantType: String,
    private val passcode: String,
    private val readonlypasscode: String? = null
) : ClientInfo
{

    // Produces the full JSON object, so OAuthConfig.toString can place it directly inside its
    // clients array.
    override fun toString(): String {
        return json.encodeToString( serializer(), this )
    }


    companion object {
        /**
         * If readonlypasscode is absent from the input, it stays null.
         */
        fun fromJson( str: String ): OAuthClientPassword {
            return json.decodeFromString( str )
        }
    }
}
