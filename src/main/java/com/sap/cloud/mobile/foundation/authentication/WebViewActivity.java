/*
 * Shows a login page in a WebView and reports its navigation, through a binder, to the component
 * that started it. The start intent carries the URL and, in a nested bundle, a
 * NavigationCallbackStub wrapping a NavigationListener. onCreate reads that binder and loads the
 * URL, AuthWebViewClient forwards page starts and URL overrides to it, and onDestroy sends
 * onDismiss. A page's request for a new window is shown as a child popup WebView, which a
 * JavaScript bridge can remove or use to finish the activity. Later intents that carry a URL
 * replace the page in the running instance.
 */
package com.sap.cloud.mobile.foundation.authentication;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.al.digipartsprd2.R;

public class WebViewActivity extends AppCompatActivity
{

    /**
     * The key in intent's extras for the URL to load.
     */
    private static final String EXTRA_URL = "url";

    /**
     * The key in the intent's extras for the callback's {@link IBinder}.
     */
    private static final String EXTRA_RESPONSE = "response";

    /**
     * Key of the nested Bundle holding the callback binder. onCreate finishes without loading
     * anything when this key is absent.
     */
    private static final String EXTRA_BUNDLE = "bundle";

    private static BackPressListener mIBackPress;

    private WebView webView;

    private TextView addressUriTextView;

    /**
     * Child WebView created for a page's new-window request and laid over webView; null while no
     * popup is shown.
     */
    private WebView popupWebView;
    /**
     * Injected into each popup after its page finishes. When the popup page unloads, it calls
     * closePopup with window.closed.
     */
    private static final String SCRIPT_POPUP_CLOSE =
            "window.addEventListener('beforeunload', (event) => {"
                    +"sapWindow.closePopup(window.closed)})";

    /**
     * Prefix that marks links which must leave the WebView. shouldOverrideUrlLoading strips it and
     * opens the rest with ACTION_VIEW.
     */
    private static final String NEW_TAB = "newtab:";
    /**
     * Loaded as a javascript: URL after every page. Each anchor with target _blank gets the prefix
     * prepended to its href and its target set to _self. A click then navigates this WebView and
     * passes through shouldOverrideUrlLoading, instead of asking for a new window.
     */
    private static final String SCRIPT_ADD_NEW_TAB = "javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {"
            + "var i;"
            + "for (i=0; i<allLinks.length; i++) {"
            + "var link = allLinks[i];"
            + "var target = link.getAttribute('target'); if (target && target == '_blank') {"
            + "link.href = '"+ NEW_TAB +"'+link.href;"
            + "link.setAttribute('target','_self');"
            + "}"
            + "}"
            + "}";
    /**
     * Name under which JavascriptBridge is exposed to page scripts in both webviews; the injected
     * scripts call it by this name.
     */
    private static final String SCRIPT_OBJECT_NAME = "sapWindow";
    /**
     * Calls the bridge's close at once if the window is already closed. It also wraps
     * window.close, so a page that closes itself also finishes the activity.
     */
    private static final String SCRIPT_EXTEND_CLOSE = "(function() { "
            + "if (window.closed) { sapWindow.close()}"
            //window API overwriting
            + "var originalWindowClose = window.close;"
            +"window.close = function() {"
            +"originalWindowClose();"
            +"sapWindow.close();"
            +"}; "
            + "})()";

    private static final org.slf4j.Logger sLogger = org.slf4j.LoggerFactory.getLogger(WebViewActivity.class);

    /**
     * A binder that forwards {@link WebViewObserver} calls to a {@link NavigationListener}.
     */
    private static class NavigationCallbackStub extends WebViewObserver.WebViewObserverStub
    {
        public final NavigationListener listener;

        private NavigationCallbackStub(NavigationListener listener)
        {
            this.listener = listener;
        }

        /**
         * Its return value decides whether the WebView skips loading the URL.
         */
        @Override
        public boolean shouldOverrideUrl(Uri url)
        {
            return listener.shouldOverrideUrl(url);
        }

        @Override
        public void onRedirect(Uri url)
        {
            listener.onPageNavigated(url);
        }

        @Override
        public void onDismiss()
        {
            listener.onDismiss();
        }
    }

    /**
     * The listener called by {@link NavigationCallbackStub} on navigation events.
     */
    interface NavigationListener
    {
        boolean shouldOverrideUrl(Uri url);

        void onPageNavigated(Uri url);

        void onDismiss();
    }

    /**
     * This is used to wrap {@link NavigationListener} into {@link NavigationCallbackStub}.
     */
    static Intent createStartIntent(Context context, String url, NavigationListener listener)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        Bundle bundle = new Bundle();

        intent.getExtras().putBinder(EXTRA_RESPONSE, new NavigationCallbackStub(listener));

        // The binder goes into a nested Bundle under EXTRA_BUNDLE, which is where onCreate looks
        // for it.
        bundle.putBinder(EXTRA_RESPONSE, new NavigationCallbackStub(listener));
        intent.putExtra(EXTRA_BUNDLE, bundle);
        return intent;
    }

    /**
     * Builds the same URL and nested-bundle intent as the overload above.
     */
    static Intent createStartIntent(Context context, String url, NavigationListener listener,
                                    BackPressListener onClosing)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        Bundle bundle = new Bundle();

        intent.getExtras().putBinder(EXTRA_RESPONSE, new NavigationCallbackStub(listener));

        bundle.putBinder(EXTRA_RESPONSE, new NavigationCallbackStub(listener));
        intent.putExtra(EXTRA_BUNDLE, bundle);
        return intent;
    }

    /**
     * Carries only a URL, with CLEAR_TOP and SINGLE_TOP. A running instance receives it in
     * onNewIntent and loads the URL there. A fresh instance started by it finishes in onCreate,
     * because the intent has no EXTRA_BUNDLE.
     */
    static Intent createStartIntent(Context context, String url)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * Carries no URL, so an instance that receives it through onNewIntent finishes; activities
     * above it in the task are cleared first.
     */
    static Intent createFinishIntent(Context context)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Binder read in onCreate. Each event is sent through WebViewObserverStub.asInterface applied
     * to it.
     */
    private IBinder callback;

    private Button nextBtn;

    private Button preBtn;

    /**
     * Removes the popup from webView and destroys it. Clearing the field makes the back button
     * step through webView's history again.
     */
    private void finishPopupWebview()
    {
        if(null != popupWebView)
        {
            webView.removeView(popupWebView);
            popupWebView.destroy();
            popupWebView = null;
        }
    }

    /**
     * WebView methods must run on the UI thread, so the destroy is posted to the main looper
     * rather than run directly.
     */
    void finishWebview(){
        if (webView != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> webView.destroy());
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    private boolean isDarkMode() {
        // Masks uiMode down to its night bits. Only UI_MODE_NIGHT_YES counts; NO and UNDEFINED
        // give false.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Called after every page load, so the buttons track the WebView's current history.
     */
    private void setNavigationEnable(){
        preBtn.setEnabled(webView.canGoBack());
        nextBtn.setEnabled(webView.canGoForward());
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_DEBUGGABLE reflects the manifest's debuggable setting. Otherwise the window gets
        // FLAG_SECURE, which blocks screenshots and screen recording.
        final boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if(!isDebuggable) {  // DO NOT disable screen-shot on debug mode.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // On first start, the intent extras stand in for saved state. A recreated instance reads
        // them too unless the saved bundle holds EXTRA_BUNDLE; without it there the activity finishes.
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXTRA_BUNDLE)) {
            savedInstanceState = getIntent().getExtras();
        }

        final String url;
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(EXTRA_URL);
            if (!savedInstanceState.containsKey(EXTRA_BUNDLE)) {
                finish();
                return;
            }

        } else {
            finish();
            return;
        }

        // The layout must provide the webView, nextButton, previousButton and addressUri views
        // looked up below.
        setContentView(app.res.ResourceIdGroup.secondResId);

        webView = findViewById(R.id.webView);
        nextBtn = findViewById(R.id.nextButton);
        preBtn = findViewById(R.id.previousButton);
        addressUriTextView = findViewById(R.id.addressUri);

        // Back first closes an open popup; only when there is none does it step back in webView's
        // history.
        preBtn.setOnClickListener(view -> {
            if (null != popupWebView) {
                finishPopupWebview();
            }else if(webView.canGoBack()) {
                webView.goBack();
            }
        });

        nextBtn.setOnClickListener(view ->{
            if(webView.canGoForward()){
                webView.goForward();
            }
        });

        // Execution reaches this point only when the chosen bundle contained EXTRA_BUNDLE.
        Bundle bundle = savedInstanceState.getBundle(EXTRA_BUNDLE);

        this.callback = bundle.getBinder(EXTRA_RESPONSE);
        final WebViewClient webViewClient = new AuthWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient(){

            // Handles a page's request for a new window. A WebView with the same settings and
            // bridge is added over webView at its size and handed back through the
            // WebViewTransport in resultMsg. Returning true tells the WebView that the window was
            // created.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                popupWebView = new WebView(WebViewActivity.this);
                popupWebView.getSettings().setJavaScriptEnabled(true);
                popupWebView.getSettings().setDomStorageEnabled(true);
                popupWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                popupWebView.getSettings().setSupportMultipleWindows(true);
                popupWebView.addJavascriptInterface(new JavascriptBridge(), SCRIPT_OBJECT_NAME);

                final int width = view.getWidth();
                final int height = view.getHeight();
                webView.addView(popupWebView, width, height);

                final WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(popupWebView);
                resultMsg.sendToTarget();

                // Popup navigations stay inside the popup. After each load the beforeunload hook
                // is injected again, because a new page has no script from the previous one.
                popupWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        final String POPUP_CLOSE_ADDITION = SCRIPT_POPUP_CLOSE;
                        popupWebView.evaluateJavascript(POPUP_CLOSE_ADDITION, null);
                    }
                });

                return true;
            }

        });
        // Scripts, DOM storage and multiple windows are enabled so the page can run its login flow
        // and open popups through onCreateWindow. The bridge lets page scripts reach close and
        // closePopup.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.addJavascriptInterface(new JavascriptBridge(), SCRIPT_OBJECT_NAME);
        // Applies only when the device is in night mode. Apps targeting TIRAMISU (API 33) or
        // higher take the ALGORITHMIC_DARKENING path, older targets the FORCE_DARK path, each only
        // if the device's SDK has that setting.
        if(isDarkMode()) {
            if(getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    webView.getSettings().setAlgorithmicDarkeningAllowed(true);
                }
            }else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
                }
            }
        }

        webView.loadUrl(url);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Any destruction but a recreation, including the user backing out, is sent as onDismiss. A
        // RemoteException is caught so teardown continues.
        if (callback != null && !isChangingConfigurations()) {
            final WebViewObserver observer = WebViewObserver.WebViewObserverStub.asInterface(callback);
            // notify a cancellation when the activity is destroyed
            try {
                observer.onDismiss();
            } catch (RemoteException e) {
                sLogger.info("Failed to send dismiss event", e);
            }
        }
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Reached for CLEAR_TOP and SINGLE_TOP intents while this instance is on top. An intent with a
     * URL replaces the current page; one without a URL, such as createFinishIntent's, finishes the
     * activity.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        final String url;

        if (intent.getExtras() != null && intent.getExtras().containsKey(EXTRA_URL)) {
            url = intent.getExtras().getString(EXTRA_URL);
        } else {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * Forwards WebView events to the callback binder. A RemoteException is logged, and a failed
     * override query counts as not consumed.
     */
    private class AuthWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start is shown in the address bar and reported as onRedirect, including
            // intermediate redirects.
            addressUriTextView.setText(url);
            final WebViewObserver observer = WebViewObserver.WebViewObserverStub.asInterface(callback);
            try {
                observer.onRedirect(Uri.parse(url));
            } catch (RemoteException e) {
                sLogger.info("Failed to send navigation event", e);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            setNavigationEnable();
            final String SCRIPT_TARGET_BLANK = SCRIPT_ADD_NEW_TAB;
            view.loadUrl(SCRIPT_TARGET_BLANK);
            final String POPUP_CLOSE_ADDITION = SCRIPT_EXTEND_CLOSE;
            view.evaluateJavascript(POPUP_CLOSE_ADDITION, null);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // links marked as new tab are opened by an external activity
            if(url.startsWith(NEW_TAB)){
                // For example, newtab:X becomes X. Note that replace removes every occurrence of
                // the prefix, not only the leading one.
                final Uri uri = Uri.parse(url.replace(NEW_TAB,""));
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }else {
                // False lets the WebView load the URL itself. It is also the result when the call
                // to the listener fails.
                boolean consumed = false;
                final WebViewObserver observer = WebViewObserver.WebViewObserverStub.asInterface(callback);
                try {
                    consumed = observer.shouldOverrideUrl(Uri.parse(url));
                } catch (RemoteException e) {
                    sLogger.info("Failed to send navigation event", e);
                }
                return consumed;
            }
        }

        /**
         * Asks for HTTP credentials in a dialog with username and password fields. Login passes
         * the credentials to the handler. Cancel, back or a tap outside fires the cancel listener,
         * which cancels the request.
         */
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler httpAuthHandler, String host, String realm) {
            sLogger.info("onReceivedHttpAuthRequest for host {} and realm {}", host, realm);
            final AlertDialog.Builder authRequestAlertDialog = new AlertDialog.Builder(WebViewActivity.this);
            View layoutView = getLayoutInflater().inflate(app.res.ResourceIdGroup.thirdResId, null);
            authRequestAlertDialog.setView(layoutView)
                    .setTitle(R.string.http_auth_title)
                    .setPositiveButton(R.string.login, (d, which) -> onAuthLoginClicked(layoutView, httpAuthHandler, d, which))
                    .setNegativeButton(R.string.cancel, (d, which) -> onAuthCancelClicked(d, which))
                    .setOnCancelListener(d -> onAuthDismissed(httpAuthHandler, d));
            final AlertDialog dialog = authRequestAlertDialog.create();
            dialog.show();
        }

        private void onAuthLoginClicked(View view, HttpAuthHandler httpAuthHandler, DialogInterface dialog, int which) {
            final EditText usernameEditText =  view.findViewById(R.id.username);
            // The username is trimmed, while the password is kept exactly as typed.
            final String username = usernameEditText.getText().toString().trim();

            final EditText passwordEditText =  view.findViewById(R.id.password);
            final String password =  passwordEditText.getText().toString();

            httpAuthHandler.proceed(username, password);
        }

        private void onAuthCancelClicked(DialogInterface dialog, int which) {
            dialog.cancel();
        }

        private void onAuthDismissed(HttpAuthHandler httpAuthHandler, DialogInterface dialog) {
            httpAuthHandler.cancel();
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request){
            sLogger.debug("onReceivedClientCertRequest");
            AuthenticationCallbackHolder.getCallback();

            sLogger.debug("Using default webview handling");
            // Uses the default WebViewClient handling, which cancels the request, so the page
            // continues without a client certificate.
            super.onReceivedClientCertRequest(view, request);
        }
    }

    /**
     * Page scripts call these methods on a JavaScript bridge thread, not the UI thread. For that
     * reason, closePopup posts its view changes with runOnUiThread.
     */
    private class JavascriptBridge
    {
        @JavascriptInterface
        public void close()
        {
            finish();
        }

        @JavascriptInterface
        public void closePopup(boolean popupIsClosed)
        {
            // Only an unload that leaves window.closed true, meaning the popup itself is closing,
            // removes the popup. Navigating the popup to another page reports false and keeps it
            // open.
            if(popupIsClosed) {
                runOnUiThread(() -> finishPopupWebview());
            }
        }
    }
}
