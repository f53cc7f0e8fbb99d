package com.sap.cloud.mobile.foundation.authentication

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.os.BuildCompat
import com.sap.cloud.mobile.foundation.common.CustomTabsResumeConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Activity to handle the authorization process for an OAuth2 end user login. The activity is launched with an Intent
 * containing the URL to start the flow and a Messenger to send back information on the result of the authorization.
 * The activity opens the authorization URL when it is first resumed. When it is resumed again, or receives a new
 * Intent, it returns the result to the client and finishes.
 *
 * The activity sends a message to the client with the result of the authorization. The client is responsible
 * for checking the result and handling it. If the user exits the process before the flow is completed the message
 * will be sent back with null content.
 */
class OAuth2AuthorizationActivity : Activity() {

    // The URL to authorize with, including query parameters
    private var authUrl = ""

    // The mode to use to open the url for authorization
    private var webOption = OAuth2WebOption.CCT

    // Reply Messenger for this activity
    private var replyMessenger: Messenger? = null

    // Whitelist of browsers that may be used
    private var whitelist: BrowserWhitelist? = null

    // Service connection with CCT is kept open until the activity is destroyed
    private var serviceConnection: CustomTabsServiceConnection? = null

    // Scope of the Custom Tabs launch, cancelled when the activity is destroyed
    private var launchScope: CoroutineScope? = null

    // Indicates if the authorization flow has been started for the activity
    private var authStarted = false

    /**
     * This flag is not saved in onSaveInstanceState, so a recreated activity opens the
     * authorization URL again on its next resume.
     */
    private var launched = false
    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore from saved state if present, otherwise read the launching intent's extras
        val extras = savedInstanceState ?: intent.extras
        // Without extras there is no Messenger to reply to, so the activity finishes without
        // sending any message.
        if (extras == null) {
            LOG.warn("No state for authorization")
            finish()
            return
        }
        authStarted = extras.getBoolean(AUTH_STARTED_ID)
        authUrl = extras.getString(AUTH_URL_ID, "")
        // The typed getParcelable/getSerializable overloads are used only when BuildCompat.isAtLeastT() holds;
        // otherwise the untyped value is cast, and a missing entry gives null.
        replyMessenger = if (BuildCompat.isAtLeastT()) extras.getParcelable(MESSENGER_ID, Messenger::class.java)
                                             else extras.get(MESSENGER_ID) as Messenger?
        whitelist = if (BuildCompat.isAtLeastT()) extras.getSerializable(WHITELIST_ID, BrowserWhitelist::class.java)
        else extras.get(WHITELIST_ID) as BrowserWhitelist?
        extras.getString(BROWSER_ID)?.let {
            // valueOf throws IllegalArgumentException for a name that is not an OAuth2WebOption
            // constant.
            webOption = OAuth2WebOption.valueOf(it)
        }
    }

    override fun onDestroy() {
        launchScope?.cancel()
        launchScope = null
        serviceConnection?.let {
            try {
                // unbindService throws if the connection was never bound; the catch keeps
                // onDestroy from failing in that case.
                unbindService(it)
            } catch (e: Exception) {
                LOG.warn("Unbind CustomTabsService with error: ${e.message}")
            }
        }
        serviceConnection = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is needed because sendResultToCaller reads intent.data; without it the
        // redirect URI would be lost and the original launch intent's data read instead.
        setIntent(intent)
        sendResultToCaller()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The first resume opens the browser; any later resume means the user came back without a
        // redirect arriving, so the result is sent with null data as a cancel.
        if (!launched) {
            if (webOption == OAuth2WebOption.CCT) launchCustomTabs(this, resolveBrowserPackage(applicationContext))
            else openAuthorizationUrl()
            // This is set right away, even though the Custom Tabs launch finishes asynchronously,
            // so the next resume is treated as the return from the browser.
            launched = true
        } else {
            sendResultToCaller()
            finish()
        }
    }

    override fun onSaveInstanceState (outState : Bundle) {
        /* Attach authorization status to restore data if we are killed and restored. The user flow will be restarted */
        super.onSaveInstanceState(outState)
        outState.putBoolean(AUTH_STARTED_ID, authStarted)
        outState.putString(AUTH_URL_ID, authUrl)
        outState.putParcelable(MESSENGER_ID, replyMessenger)
        outState.putSerializable(WHITELIST_ID, whitelist)
        outState.putString(BROWSER_ID, webOption.name)
    }

    /**
     * Start the authorization process in an external browser.
     */
    private fun openAuthorizationUrl() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authUrl))
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            LOG.error("No Activity found to handle the authorization URL with error: ${ex.message}")
            // A Uri with an error parameter is sent here so the client can tell a missing browser
            // apart from a cancel, which arrives with null obj.
            sendBrowserUnavailableError()
            finish()
        }
    }

    private suspend fun connectToCCTService(packageName: String): CustomTabsSession? {
        return withContext(Dispatchers.Main) {
            suspendCoroutine<CustomTabsSession?> { cont ->
                val connection = CustomTabsResumeConnection(cont, authUrl)
                WeakReference<Context>(this@OAuth2AuthorizationActivity).get()?.also {
                    if (!CustomTabsClient.bindCustomTabsService(it, packageName, connection)) cont.resume(null)
                } ?: cont.resume(null)
                // The connection is kept so onDestroy can unbind it.
                serviceConnection = connection
            }
        }
    }

    private fun findFallbackBrowserPackage(context: Context): String? {
        val pm = context.packageManager

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authUrl))
        // MATCH_ALL lists every activity that can handle the URL, not only those matching as
        // default.
        val flags = PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER
        val activities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
        } else {
            pm.queryIntentActivities(intent, flags)
        }

        val serviceList = LinkedList<String>()
        val nonServiceList = LinkedList<String>()

        for (info in activities) {
            val details = BrowserDetails(info, context)
            // Browsers not allowed by the whitelist are not considered
            if (whitelist?.isAllowed(details) != true) {
                continue
            }

            // A package counts as supporting Custom Tabs only if it exports a service for this
            // action.
            val maybeServiceIntent = Intent().setAction("android.support.customtabs.action.CustomTabsService")
            maybeServiceIntent.setPackage(info.activityInfo.packageName)

            val resolveInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pm.resolveService(maybeServiceIntent, PackageManager.ResolveInfoFlags.of(0L))
                } else {
                    pm.resolveService(maybeServiceIntent, 0)
                }
            if (resolveInfo != null) {
                serviceList.add(info.activityInfo.packageName)
                // Chrome is preferred when it supports Custom Tabs
                if (info.activityInfo.packageName == "com.android.chrome") {
                    return info.activityInfo.packageName
                }
            } else {
                nonServiceList.add(info.activityInfo.packageName)
            }
        }

        // The order of preference is Chrome with Custom Tabs, then the first other whitelisted
        // Custom Tabs browser, then the first whitelisted browser without them. For example, with
        // [A (no service), B (service)], B is returned.
        if (serviceList.size > 0) {
            // First whitelisted browser that supports Custom Tabs
            return serviceList[0]
        }

        // Otherwise the first whitelisted browser without Custom Tabs support, or null if none is left.
        return if (nonServiceList.isEmpty()) {
            null
        } else nonServiceList[0]
    }

    /**
     * Find the default browser if it is whitelisted, otherwise fall back to another whitelisted browser
     */
    private fun resolveBrowserPackage(context: Context) =
        resolveDefaultBrowserPackage(context) ?: findFallbackBrowserPackage(context)

    /**
     * Find the browser the intent resolves to as default, if it is whitelisted
     */
    private fun resolveDefaultBrowserPackage(context: Context): String? {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authUrl))

        val defaultResolve: ResolveInfo? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
            } else {
                pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }
        if (defaultResolve != null) {
            val details = BrowserDetails(defaultResolve, context)
            // As with the fallback search, a null whitelist rejects the default browser.
            if (whitelist?.isAllowed(details) == true) {
                return defaultResolve.activityInfo.packageName
            }
        }
        return null
    }

    /**
     * Launch CCT with prepared URL and browser package
     */
    private fun launchCustomTabs(context: Context, packageName: String?) {
        // A null package means no whitelisted browser was found, so the plain ACTION_VIEW path is
        // used, and it reports browser_unavailable if nothing can handle the URL.
        if (packageName != null) {
            val main = MainScope()
            launchScope = main
            main.launch {
                val session = connectToCCTService(packageName)
                if (session != null) {
                    val intent = CustomTabsIntent.Builder(session)
                        .build()
                    intent.intent.setPackage(packageName)
                    intent.intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + context.packageName))
                    WeakReference<Context>(this@OAuth2AuthorizationActivity).get()?.let {
                        intent.launchUrl(it, Uri.parse(authUrl))
                    }
                } else {
                    openAuthorizationUrl()
                }
            }
        } else {
            openAuthorizationUrl()
        }
    }
    /**
     * Send a message to the client with the information that no browser is available.
     * This is sent with an Obj of type URI so that the Control can distinguish between an unknown error and this one
     */
    private fun sendBrowserUnavailableError() {
        val result = Message.obtain()
        // The resulting Uri carries only the query "?error=browser_unavailable", with no scheme or
        // path.
        result.obj = Uri.Builder()
                            .appendQueryParameter("error", "browser_unavailable")
                            .build()
        try {
            replyMessenger?.send(result)
        } catch (e: RemoteException) {
            LOG.info("RemoteException while attempting to report error due to no browser.", e)
        }
    }

    /**
     * Send the intent data back to the client through the Messenger
     */
    private fun sendResultToCaller() {
        val result = Message.obtain()
        // With no redirect data the message is still sent, with a null obj, to signal
        // cancellation.
        if (intent.data != null) {
            LOG.debug("Authorization flow complete")
            result.obj = intent.data
        } else {
            LOG.debug("Authorization flow canceled by user")
        }
        try {
            replyMessenger?.send(result)
        } catch (e: RemoteException) {
            LOG.info("Failed to send back OAuth2 result", e)
        }
    }

    companion object {

        internal const val AUTH_URL_ID = "authUrl"
        internal const val AUTH_STARTED_ID = "authStarted"
        internal const val MESSENGER_ID = "messenger"
        internal const val WHITELIST_ID = "browserWhitelist"
        internal const val BROWSER_ID = "browserOption"

        private val LOG = org.slf4j.LoggerFactory.getLogger(OAuth2AuthorizationActivity::class.java)

        private fun createBaseIntent(context: Context): Intent {
            return Intent(context, OAuth2AuthorizationActivity::class.java)
        }

        fun createUriIntent(context: Context, uri: Uri?): Intent {
            return createBaseIntent(context).apply {
                data = uri
                // SINGLE_TOP with CLEAR_TOP delivers the redirect to the running instance through
                // onNewIntent instead of creating a second activity with no Messenger.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        /*
         * Creates the intent that starts the authorization flow
         */
        @JvmStatic
        fun createLaunchIntent(context: Context, authUrl: String, messenger: Messenger, whitelist: BrowserWhitelist): Intent {
            return createBaseIntent(context).apply {
                // BROWSER_ID is not set here, so webOption stays CCT unless the caller adds that
                // extra.
                putExtra(AUTH_URL_ID, authUrl)
                putExtra(MESSENGER_ID, messenger)
                putExtra(WHITELIST_ID, whitelist)
            }
        }
    }
}
