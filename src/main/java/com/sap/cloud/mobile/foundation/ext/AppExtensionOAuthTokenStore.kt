/*
 * Adapts an AppExtensionStore to OAuth2TokenStore for one fixed user id, ignoring every url
 * argument; saves and removals are launched as coroutines on a new MainScope and return before the
 * store call finishes.
 */
package com.sap.cloud.mobile.foundation.ext

import com.sap.cloud.mobile.foundation.authentication.OAuth2Token
import com.sap.cloud.mobile.foundation.authentication.OAuth2TokenStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class AppExtensionOAuthTokenStore(private val store: AppExtensionStore, private val userId: String) : OAuth2TokenStore {
    override fun saveToken(oauth2Token: OAuth2Token, url: String) {
        MainScope().launch {
            store.saveUserToken(userId, oauth2Token, true)
        }
    }

    override fun loadToken(url: String): OAuth2Token? {
        // Returns null when the store has no entry for this user; otherwise the second component
        // is parsed as token JSON.
        val (_, cookie) = store.getUserToken(userId) ?: return null
        return OAuth2Token.fromJson(cookie)
    }

    override fun removeToken(url: String) {
        MainScope().launch {
            store.deleteUserToken(userId)
        }
    }
}
