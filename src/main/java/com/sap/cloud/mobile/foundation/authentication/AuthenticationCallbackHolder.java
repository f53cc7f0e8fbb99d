package com.sap.cloud.mobile.foundation.authentication;

/**
 * Placeholder for an {@link AuthenticationListener}; setting a callback has no effect
 * and no callback is ever returned.
 */
class AuthenticationCallbackHolder {

    static void setCallback(AuthenticationListener callback2) {
    }

    /**
     * Always returns null, so any caller must handle a missing listener.
     */
    static AuthenticationListener getCallback() {
        return null;
    }
}
