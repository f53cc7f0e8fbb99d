package com.sap.cloud.mobile.foundation.authentication;

/**
 * A token store is responsible for saving (persisting) and loading OAuth2 tokens.
 */
public interface OAuth2TokenStore {

    /**
     * Load, save and remove are all keyed by userId.
     */
    OAuth2Token loadToken(String userId);

    void saveToken(OAuth2Token token, String userId);

    void removeToken(String userId);
}
