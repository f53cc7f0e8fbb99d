package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import oauth.ClientInfo

@Serializable
@Suppress("SpellCheckingInspection")
data class OAuthClientPassword(
    override val clientID: String,
    override val redirectURL: String,
    val grantType: String,
    private val passcode: String,
    private val readonlypasscode: String? = null
) : ClientInfo
{

    // Emits JSON rather than the data-class form because OAuthConfig.toString splices each
    // client's text straight into its own JSON.
    override fun toString(): String {
        return SDKUtils.json.encodeToString( serializer(), this )
    }


    companion object {
        /**
         * Reads the same JSON shape that toString writes.
         */
        fun fromJson( str: String ): OAuthClientPassword {
            return SDKUtils.json.decodeFromString( str )
        }
    }
}
