/*
 * Runs the OAuth2 authorization-code flow in a browser-based activity and blocks the calling
 * background thread until a redirect result comes back. authenticate() holds a per-instance lock
 * and checks three things: that there is a foreground activity, that the UI callback allows
 * authentication, and that the app's manifest handles the redirect URL. It then launches
 * OAuth2AuthorizationActivity with a Messenger. A private HandlerThread receives the redirect Uri,
 * stores it in a one-slot array and releases a latch, after which the waiting thread reads the
 * code or error query parameter. A code is exchanged for a token, an error becomes an
 * OAuth2Exception, and a missing result becomes an IOException.
 */
package com.sap.cloud.mobile.foundation.authentication;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;

import com.sap.cloud.mobile.foundation.mobileservices.TimeoutLockService;
import com.sap.cloud.mobile.foundation.model.OAuthConfig;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;

/**
 * An OAuth2Authenticator which displays a web-based UI in an
 * Android Custom Tab to authenticate the user.
 *
 */
public class OAuth2CustomTabAuthenticator extends OAuth2Authenticator {

    /**
     * Serializes authenticate() on this instance, so only one authorization UI flow runs at a
     * time; a second caller blocks until the first finishes or fails.
     */
    ReentrantLock lock = new ReentrantLock();

    /**
     * Passed to the authorization activity's launch intent; every constructor path sets it to the
     * default list.
     */
    BrowserWhitelist whitelist;

    /**
     * Defaults to CCT unless the four-argument constructor supplies another option; its name() is
     * sent as the "browserOption" extra.
     */
    private OAuth2WebOption webOption = OAuth2WebOption.CCT;

    /**
     * Creates an OAuth2CustomTabAuthenticator.
     *
     * @param config The OAuth configuration.
     * @param tokenStore The token store.
     * @param httpClient The HTTP client.
     */
    public OAuth2CustomTabAuthenticator(OAuthConfig config, store.TokenStore tokenStore, OkHttpClient httpClient) {
        super(config, tokenStore, httpClient);
        whitelist = BrowserWhitelist.createDefault();
    }

    /**
     * Creates an OAuth2CustomTabAuthenticator.  The web option selects how the
     * authorization page is shown.
     *
     * @param config The OAuth configuration.
     * @param tokenStore The token store.
     * @param httpClient The HTTP client.
     * @param option The web option.
     */
    public OAuth2CustomTabAuthenticator(OAuthConfig config, store.TokenStore tokenStore, OkHttpClient httpClient, OAuth2WebOption option) {
        this(config, tokenStore, httpClient);
        whitelist = BrowserWhitelist.createDefault();
        webOption = option;
    }

    /**
     * Builds a VIEW/BROWSABLE intent limited to this app's own package with the redirect URL as
     * data. If no activity in the app resolves it, the flow fails here, before any UI is launched.
     */
    private void checkRedirectUrl(String redirect, Context context) throws IOException {
        Intent i = new Intent();
        i.setPackage(context.getPackageName());
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse(redirect));
        List<ResolveInfo> resolveList = context.getPackageManager().queryIntentActivities(i, 0);
        if (resolveList.isEmpty()) {
            throw new IOException("The redirect URL " + redirect + " is not handled by the application.  Please check your AndroidManifest.xml.");
        }
    }

    @Override
    public OAuth2Token authenticate() throws IOException {
        // The thread blocks on a latch further down, so it must not be the main thread that the
        // activities need.
        ThreadSafety.assertNotMainThread();

        // Released only in the outer finally, so every exit path, including exceptions, frees the
        // lock.
        lock.lock();

        try {
            // show the UI on the foreground activity
            Context context = AppLifecycleCallbackHandler.getSharedInstance().getCurrentActivity();
            if (context == null) {
                OAuth2Authenticator.LOGGER.logWarning("Foreground activity is unavailable; Cannot show UI to authenticate.");

                throw new IOException("No foreground activity to show UI");
            }

            if (!AuthenticationUi.canAuthenticate()) {
                OAuth2Authenticator.LOGGER.logInfo("AuthenticationUiCallback did not allow showing UI to authenticate the user.");

                throw new IOException("AuthenticationUiCallback did not allow showing UI to authenticate the user.");
            }


            checkRedirectUrl(config.getRedirectUrl(), context);

            // Count 1 plus a one-slot array lets the handler thread hand exactly one Uri to the
            // waiting thread; countDown/await also makes the array write visible to the waiter.
            final CountDownLatch latch = new CountDownLatch(1);
            final Uri[] results = new Uri[1];

            // A dedicated looper receives the result, because the calling thread is blocked in
            // await and cannot process messages itself.
            HandlerThread handlerThread = new HandlerThread("OAuth2AuthenticationResultHandler");
            handlerThread.start();

            Handler messageHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // msg.obj may be null; a null result is treated below as the user cancelling.
                    results[0] = (Uri) msg.obj;
                    latch.countDown();
                    // The thread ends after the first result message, so each authenticate() call
                    // creates and stops its own HandlerThread.
                    handlerThread.quitSafely();
                }
            };

            // Wraps the handler so the launched activity can send the result Uri back through the
            // intent.
            Messenger messenger = new Messenger(messageHandler);

            // Records whether this call actually disabled the timeout lock, so the finally block
            // re-enables it only in that case and leaves any earlier state unchanged.
            boolean timeoutWasDisabled = TimeoutLockService.disableTimeoutLock();

            Intent intent = OAuth2AuthorizationActivity.createLaunchIntent(context, getAuthorizationUrl(), messenger, whitelist);
            intent.putExtra("browserOption", webOption.name());
            context.startActivity(intent);

            try {
                // Waits with no timeout; only a result message or an interrupt ends the wait.
                latch.await();
            } catch (InterruptedException e) {
                OAuth2Authenticator.LOGGER.logException("Interrupted while waiting for authentication", e);

                // Restores the interrupt flag for the caller, and stops the handler thread, since
                // no message will quit it on this path.
                Thread.currentThread().interrupt();
                handlerThread.quitSafely();

                throw new IOException("Interrupted while waiting for authentication", e);
            } finally {
                // Runs on both the normal and the interrupted path, so the timeout lock is always
                // restored after the wait.
                if (timeoutWasDisabled) {
                    TimeoutLockService.enableTimeoutLock();
                }
            }

            Uri result = results[0];

            if (result == null) {
                OAuth2Authenticator.LOGGER.logError("Authorization flow canceled by user");

                throw new IOException("Authorization flow canceled by user");
            }

            String code = result.getQueryParameter("code");

            if (code == null) {
                String error = result.getQueryParameter("error");

                if (error == null) {
                    OAuth2Authenticator.LOGGER.logError("Could not find code or error query parameter");

                    throw new IOException("Could not find code or error query parameter");
                }else {
                    OAuth2Authenticator.LOGGER.logFormatted("Authorization failed with error {}", error);

                    String errorDescription = result.getQueryParameter("error_description");
                    String errorUri = result.getQueryParameter("error_uri");
                    String state = result.getQueryParameter("state");

                    throw new OAuth2Exception(error, errorDescription, errorUri, state);
                }

            }else {
                // Hands the code to the inherited exchangeCode, and its token becomes the result
                // of authenticate().
                return exchangeCode(code);
            }

        } finally {
            lock.unlock();
        }
    }
}
