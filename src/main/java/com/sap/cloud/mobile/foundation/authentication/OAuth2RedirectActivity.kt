/*
 * Routes the identity provider's redirect URI: one with a logoutComplete query parameter goes to
 * UserLogoutActivity, and any other URI, even a null one, goes to OAuth2AuthorizationActivity.
 */
package com.sap.cloud.mobile.foundation.authentication

import android.app.Activity
import android.os.Bundle

import com.sap.cloud.mobile.foundation.user.UserLogoutActivity

/**
 * Handles redirect for the identity provider returning:
 * - an authorization grant
 * - a logout response
 */
class OAuth2RedirectActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var authenticating = true
        if (intent.data != null) {
            log.debug("Got the redirect url: ${intent.data}")
            // Only the parameter's presence counts, so an empty value such as ?logoutComplete= is
            // still treated as a logout.
            if (intent.data?.getQueryParameter("logoutComplete") != null) {
                authenticating = false
            }
        }
        if (authenticating) {
            log.debug("Finish authentication.")
            startActivity(OAuth2AuthorizationActivity.createUriIntent(this, this.intent.data))
        } else {
            log.debug("Finish user logout.")
            UserLogoutActivity.notifyLogoutDone(this, this.intent.data)
        }
        // Finishes right after the hand-off, so this redirect activity does not stay on the back
        // stack.
        finish()
    }

    companion object {
        private val log = org.slf4j.LoggerFactory.getLogger(OAuth2RedirectActivity::class.java)
    }
}
