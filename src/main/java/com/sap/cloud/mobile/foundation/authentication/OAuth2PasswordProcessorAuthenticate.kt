package com.sap.cloud.mobile.foundation.authentication

import com.sap.cloud.mobile.foundation.mobileservices.AppState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub

internal fun OAuth2PasswordProcessor.dispatchReadonlyToken() {
    // Publishes a placeholder token, not a real one, as the read-only token state.
    ServiceStateHub.dispatch(AppState.ReadonlyTokenGot(OAuth2PasswordProcessor.placeholderToken(null, true)))
}
