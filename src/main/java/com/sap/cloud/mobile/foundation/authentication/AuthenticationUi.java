package com.sap.cloud.mobile.foundation.authentication;

/**
 * A class which manages the AuthenticationUiCallback.
 */
public class AuthenticationUi
{
    private static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AuthenticationUi.class);
    private static AuthenticationUiCallback customCallback = null;
    /**
     * Fallback used whenever no custom callback is set; it always permits authentication UI.
     */
    private static AuthenticationUiCallback defaultCallback = new AuthenticationUiCallback()
    {
        @Override
        public boolean isAllowed()
        {
            return true;
        }
    };

    /**
     * Prevents instances; all access is static.
     */
    private AuthenticationUi() { }

    /**
     * The method to indicate whether authentication UI is allowed by the current callback.
     * @return If authentication UI is allowed.
     */
    public static boolean canAuthenticate()
    {
        final AuthenticationUiCallback callback = currentCallback();
        return callback.isAllowed();
    }

    /**
     * The method to get AuthenticationUiCallback instance.
     * @return the custom callback if set, the default callback otherwise.
     */
    private static AuthenticationUiCallback currentCallback()
    {
        // A non-null custom callback always takes precedence over the default.
        if (customCallback != null) {
            logger.debug("getAuthenticationUiCallback returning a custom callback.");
            return customCallback;
        } else {
            logger.debug("getAuthenticationUiCallback returning the default callback.");
            return defaultCallback;
        }
    }
}
