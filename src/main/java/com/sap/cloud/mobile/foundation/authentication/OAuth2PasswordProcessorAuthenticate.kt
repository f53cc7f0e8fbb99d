/*
 * Requests a token from PlaceholderOAuth2Authenticator and dispatches it to ServiceStateHub as an
 * AppState.ReadonlyTokenGot state.
 */
package com.sap.cloud.mobile.foundation.authentication

import com.sap.cloud.mobile.foundation.mobileservices.AppState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub

internal fun PlaceholderOAuth2Authenticator.dispatchReadonlyToken() {
    ServiceStateHub.dispatch(AppState.ReadonlyTokenGot(PlaceholderOAuth2Authenticator.requestToken(null, true)))
}
