package com.sap.cloud.mobile.foundation.authentication

/**
 * Where the OAuth2 authorization page is shown.
 */
enum class OAuth2WebOption {
    WEB_VIEW,
    CCT,
    BROWSER
}
