/*
 * Runs the OAuth2 authorization-code flow inside WebViewActivity and blocks a background thread
 * until that activity reports it was dismissed. authenticate() checks for a foreground activity
 * and UI permission, then launches the WebView with a NavigationListener. The listener watches
 * each redirect for the configured redirect URL, records either the code or an OAuth2Exception in
 * one-slot arrays, and closes the WebView; its onDismiss releases the latch. The waiting thread
 * then throws the stored error, treats a missing code as cancellation, or exchanges the code for a
 * token. Checked exceptions are rethrown unchecked through sneakyThrow, since authenticate()
 * declares none.
 */
package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sap.cloud.mobile.foundation.model.OAuthConfig;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

/**
 * An OAuth2Authenticator which displays a web-based UI in a <code>WebView</code> to authenticate the user.
 *
 */
public class OAuth2WebViewAuthenticator extends OAuth2Authenticator {

    /**
     * Creates an OAuth2WebViewAuthenticator.
     * @param config      The OAuth configuration.
     * @param tokenStore  The token store.
     * @param httpClient  The HTTP client.
     *
     */
    public OAuth2WebViewAuthenticator(OAuthConfig config, store.TokenStore tokenStore, OkHttpClient httpClient) {
        // Delegates with a null listener.
        this(config, tokenStore, httpClient, null);
    }

    /**
     * Creates an OAuth2WebViewAuthenticator.
     * @param config      The OAuth configuration.
     * @param tokenStore  The token store.
     * @param httpClient  The HTTP client.
     * @param listener    The authentication listener.
     */
    public OAuth2WebViewAuthenticator(OAuthConfig config, store.TokenStore tokenStore, OkHttpClient httpClient,
                                      AuthenticationListener listener) {
        // Delegates with a null back-press listener.
        this(config, tokenStore, httpClient, listener, null);
    }

    /**
     * Creates an OAuth2WebViewAuthenticator.
     * @param config              The OAuth configuration.
     * @param tokenStore          The token store.
     * @param httpClient          The HTTP client.
     * @param listener            The authentication listener.
     * @param backPressListener   The back button pressed on the WebView.
     */
    public OAuth2WebViewAuthenticator(OAuthConfig config, store.TokenStore tokenStore, OkHttpClient httpClient,
                                      AuthenticationListener listener, BackPressListener backPressListener) {
        // Only the configuration, token store and HTTP client reach the superclass; this
        // constructor keeps no other state.
        super(config, tokenStore, httpClient);
    }

    /**
     * When the foreground activity is a WebViewActivity, it first finishes its WebView. Any
     * non-null foreground activity then starts the finish intent, and with no foreground activity
     * the method only logs a warning.
     */
    private void closeWebView(){
        // closing the web view.
        Activity activity = AppLifecycleCallbackHandler.getSharedInstance().getCurrentActivity();

        if (activity != null) {
            if (activity instanceof WebViewActivity) {
                ((WebViewActivity)activity).finishWebview();
            }
            activity.startActivity(WebViewActivity.createFinishIntent(activity));
        } else {
            OAuth2Authenticator.LOGGER.logWarning("Foreground activity is not available.");
        }
    }

    @Override
    public OAuth2Token authenticate() {
        try {
            // Sits inside the try, so a failed assertion is also rethrown through sneakyThrow.
            ThreadSafety.assertNotMainThread();

            // Released by onDismiss, not by the redirect, so the waiter resumes only after the
            // WebView is gone.
            final CountDownLatch latch = new CountDownLatch(1);

            Activity activity = AppLifecycleCallbackHandler.getSharedInstance().getCurrentActivity();

            if (activity == null) {
                OAuth2Authenticator.LOGGER.logWarning("Foreground activity is not available; Cannot show UI to authenticate.");

                throw new IOException("No foreground activity to show UI");
            }

            if (!AuthenticationUi.canAuthenticate()) {
                OAuth2Authenticator.LOGGER.logInfo("AuthenticationUiCallback did not allow showing UI to authenticate the user.");

                throw new IOException("AuthenticationUiCallback did not allow showing UI to authenticate the user.");
            }

            // One-slot arrays let the anonymous listener pass its code or error back to the
            // waiting thread; the latch makes those writes visible after await.
            final String[] codeHolder = new String[1];
            final OAuth2Exception[] errorHolder = new OAuth2Exception[1];

            AuthenticationCallbackHolder.setCallback(null);

            WebViewActivity.NavigationListener listener = new WebViewActivity.NavigationListener() {
                @Override
                public boolean shouldOverrideUrl(Uri location) {
                    // Returns false for every URL; the redirect is detected in onRedirect instead.
                    return false;
                }

                @Override
                public void onRedirect(Uri location) {
                    if(location !=null && location.toString().startsWith(config.getRedirectUrl())){

                        OAuth2Authenticator.LOGGER.logInfo("OAuth2 redirect URI found" );

                        codeHolder[0] = location.getQueryParameter("code");

                        if (codeHolder[0] == null) {
                            String error = location.getQueryParameter("error");

                            if (error == null) {
                                // With neither code nor error, the WebView stays open and
                                // codeHolder stays null.
                                return;
                            } else {
                                OAuth2Authenticator.LOGGER.logFormatted("Authorization failed with error {}", error);

                                String errorDescription = location.getQueryParameter("error_description");
                                String errorUri = location.getQueryParameter("error_uri");
                                String state = location.getQueryParameter("state");
                                errorHolder[0] = new OAuth2Exception(error, errorDescription, errorUri, state);
                            }
                        }
                        // Closing the WebView leads to dismissal, which fires onDismiss and lets
                        // authenticate() continue.
                        closeWebView();
                    }
                }

                @Override
                public void onDismiss() {
                    latch.countDown();
                }
            };

            // The listener is handed to the activity through the start intent; the last argument
            // is null.
            Intent authStartIntent = WebViewActivity.createStartIntent(activity, getAuthorizationUrl(), listener, null);
            activity.startActivity(authStartIntent);

            try {
                // Wait until the WebView is dismissed.
                latch.await();
            } catch (InterruptedException e) {
                OAuth2Authenticator.LOGGER.logException("Interrupted while waiting for WebView: " + e.getMessage(), e);

                // Restores the interrupt flag before the IOException propagates.
                Thread.currentThread().interrupt();

                throw new IOException("Interrupted while waiting for WebView", e);
            } finally {
                AuthenticationCallbackHolder.setCallback(null);
            }

            // The error is checked before the code; on an error redirect codeHolder is null
            // anyway.
            if (errorHolder[0] != null) {
                throw errorHolder[0];
            }

            String code = codeHolder[0];

            // Reached when the WebView was dismissed without any redirect to the configured URL
            // that carried a code or an error.
            if(code == null) {
                OAuth2Authenticator.LOGGER.logError("Authorization flow canceled by user");
                throw new IOException("Authorization flow canceled by user");
            }

            return exchangeCode(code);
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves unchanged; the outer throw only satisfies
            // Java's rule that this path must end in a return or throw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
