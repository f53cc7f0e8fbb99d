package com.sap.cloud.mobile.foundation.model

/**
 * An OAuth2 client of [OAuthConfig]: its id and redirect URL.
 */
interface ClientInfo {
    val clientId: String
    val redirectUrl: String
}
