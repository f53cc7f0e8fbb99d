/*
 * Subclasses OAuth2Authenticator with null configuration, store and client; requesting a token
 * calls a static method that throws NullPointerException.
 */
package com.sap.cloud.mobile.foundation.authentication;

public final class PlaceholderOAuth2Authenticator extends OAuth2Authenticator {

    public static final OAuth2Token requestToken(PlaceholderOAuth2Authenticator authenticator, boolean flag) {
        throw null;
    }

    @Override
    public OAuth2Token requestToken() {
        return requestToken(this, false);
    }

    protected PlaceholderOAuth2Authenticator() {
        super(null, null, null);
    }

}
