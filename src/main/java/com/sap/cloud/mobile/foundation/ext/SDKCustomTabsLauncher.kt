/*
 * Opens a URL in a Custom Tab through a host activity. launchCustomTabs keeps the caller's builder
 * action and callback in companion fields and starts SDKCustomTabsLauncher. Its onResume binds to
 * a browser's Custom Tabs service, builds the intent with the session and launches the URL.
 * ClientCallbackForwarder passes each tab event on to the caller's callback and reports tab
 * visibility to ServiceStateHub. The next onResume, after the user leaves the tab, finishes the
 * activity, and onDestroy unbinds and clears the shared fields; a new launch call overwrites the
 * previous builder action and callback.
 */
package com.sap.cloud.mobile.foundation.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.os.BuildCompat
import androidx.lifecycle.lifecycleScope
import com.sap.cloud.mobile.foundation.common.CustomTabsResumeConnection
import com.sap.cloud.mobile.foundation.mobileservices.AppState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Forwards the CCT callbacks to the client's callback and reports when the tab is shown or hidden.
 */
private class ClientCallbackForwarder : CustomTabsCallback() {
    override fun extraCallback(callbackName: String, args: Bundle?) {
        SDKCustomTabsLauncher.clientCustomTabsCallback?.extraCallback(callbackName, args)
    }

    /**
     * Returns whatever the caller's callback returns, or null when no callback was given.
     */
    override fun extraCallbackWithResult(callbackName: String, args: Bundle?): Bundle? {
        return SDKCustomTabsLauncher.clientCustomTabsCallback?.extraCallbackWithResult(callbackName, args)
    }

    override fun onMessageChannelReady(extras: Bundle?) {
        SDKCustomTabsLauncher.clientCustomTabsCallback?.onMessageChannelReady(extras)
    }

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        SDKCustomTabsLauncher.clientCustomTabsCallback?.onNavigationEvent(navigationEvent, extras)

        // Besides being forwarded, shown and hidden events are dispatched to ServiceStateHub as
        // CustomTabsVisible true or false; other events only reach the caller.
        when (navigationEvent) {
            TAB_SHOWN -> ServiceStateHub.dispatch(AppState.CustomTabsVisible(true))
            TAB_HIDDEN -> ServiceStateHub.dispatch(AppState.CustomTabsVisible(false))
        }
    }

    override fun onPostMessage(message: String, extras: Bundle?) {
        SDKCustomTabsLauncher.clientCustomTabsCallback?.onPostMessage(message, extras)
    }

    override fun onRelationshipValidationResult(
        relation: Int,
        requestedOrigin: Uri,
        result: Boolean,
        extras: Bundle?
    ) {
        SDKCustomTabsLauncher.clientCustomTabsCallback?.onRelationshipValidationResult(
            relation,
            requestedOrigin,
            result,
            extras
        )
    }
}

/**
 * Installed on the launch coroutine in onResume: an exception from binding or launching, such as
 * the refused bind in connectToService, is logged and the launcher activity finishes instead of
 * staying open with no tab.
 */
internal class LaunchErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val launcher: SDKCustomTabsLauncher,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        SDKCustomTabsLauncher.logger.error("Unable to launch CCT: ${exception.message}")
        launcher.finish()
    }
}

/**
 * An Activity that is response for launching the CCT with a simple connection.
 */
class SDKCustomTabsLauncher : AppCompatActivity() {
    private lateinit var startUrl: String
    /**
     * Set once connectToService has tried to bind; a non-null value tells onResume the tab was
     * already launched and tells onDestroy what to unbind.
     */
    private var connection: CustomTabsServiceConnection? = null
    private var customTabsCallback: CustomTabsCallback? = null

    /**
     * Suspends until the resume connection completes the continuation, or resumes with null when
     * no activity is available so nothing is launched. A refused bind fails, so the launcher finishes.
     */
    private suspend fun connectToService(): CustomTabsSession? = withContext(Dispatchers.IO) {
        suspendCoroutine { cont ->
            val connection = CustomTabsResumeConnection(
                cont,
                startUrl,
                customTabsCallback,
            )

            // Binds to the Custom Tabs service of the package that CustomTabsClient picks from the
            // browsers found by queryBrowserPackages; a false return fails the suspended call with
            // IllegalStateException.
            val context = WeakReference(this@SDKCustomTabsLauncher).get()?.also {
                if (!CustomTabsClient.bindCustomTabsService(
                    it,
                    CustomTabsClient.getPackageName(
                        it,
                        getSupportPackages(it),
                    ),
                    connection,
                )) cont.resumeWithException(IllegalStateException("Unable to bind the CustomTabs service."))
            }

            if (context == null) {
                cont.resume(null)
            }

            // Set inside the suspend block, so it is already recorded when the activity next
            // resumes.
            this@SDKCustomTabsLauncher.connection = connection
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The URL comes only from the extra put by launchCustomTabs; starting the activity without
        // it fails with IllegalStateException.
        intent.getStringExtra(KEY_EXTRA_URL).also {
            check(it != null) { "not start url provided." }
            startUrl = it!!
        }

        // The forwarder reaches the caller's callback through the companion field, not through
        // this activity.
        customTabsCallback = ClientCallbackForwarder()
    }


    /**
     * Clears the companion's builder action and caller callback so they don't outlive this launch,
     * unbinds the recorded connection if there is one, and marks the tab as not visible in
     * ServiceStateHub.
     */
    override fun onDestroy() {
        super.onDestroy()
        buildIntentBuilder = null
        connection?.let {
            unbindService(it)
            connection = null
        }

        customTabsCallback = null
        clientCustomTabsCallback = null

        ServiceStateHub.customTabsVisible = false
    }

    override fun onResume() {
        super.onResume()

        // On the first resume after onCreate, connection is null, so the tab is launched. When the
        // user comes back from the tab, this activity resumes again with connection set and just
        // finishes.
        if (connection != null) {
            finish()
            return
        }

        lifecycleScope.launch(LaunchErrorHandler(CoroutineExceptionHandler, this@SDKCustomTabsLauncher)) {
            connectToService()?.let { session ->
                val builder = CustomTabsIntent.Builder().apply {
                    buildIntentBuilder?.invoke(this)
                }.setSession(session)

                builder.build().apply {
                    // The URL is opened with this activity as the launching context.
                    WeakReference(this@SDKCustomTabsLauncher).get()
                        ?.let { launchUrl(it, Uri.parse(startUrl)) }
                }
            }
        }
    }

    companion object {
        private const val KEY_EXTRA_URL = "sap_cct_launch_url"
        internal val logger: Logger = LoggerFactory.getLogger(SDKCustomTabsLauncher::class.java)

        /**
         * Written by launchCustomTabs and read in onResume; a second launch before the first tab
         * opens replaces it.
         */
        @JvmStatic
        private var buildIntentBuilder:
                    ((CustomTabsIntent.Builder) -> Unit)? = null

        /**
         * Read by ClientCallbackForwarder for every event; when null, events only drive the
         * visibility updates.
         */
        @JvmStatic
        internal var clientCustomTabsCallback: CustomTabsCallback? = null

        /**
         * True when at least one browser handles http links and also exposes a Custom Tabs
         * service.
         */
        @JvmStatic
        fun customTabsSupported(context: Context): Boolean =
            queryBrowserPackages(context).isNotEmpty()

        @JvmStatic
        fun launchCustomTabs(
            context: Context,
            url: String,
            customTabsCallback: CustomTabsCallback? = null,
            builderAction: ((CustomTabsIntent.Builder) -> Unit)? = null,
        ) {
            // Fails with IllegalStateException before any shared field is touched when no such
            // browser is installed.
            check(customTabsSupported(context)) { "CustomTabs is not supported." }

            buildIntentBuilder = builderAction
            clientCustomTabsCallback = customTabsCallback

            // Only the URL travels in the intent; the builder action and callback reach the
            // activity through the companion fields.
            Intent(
                context.applicationContext,
                SDKCustomTabsLauncher::class.java,
            ).apply {
                putExtra(KEY_EXTRA_URL, url)
            }.also {
                context.startActivity(it)
            }
        }

        // Turn launchCustomTabs() in kotlin to static in Java.
        @JvmStatic
        fun launchCustomTabs(
            context: Context,
            url: String,
            builderAction: ((CustomTabsIntent.Builder) -> Unit)? = null,
        ) = launchCustomTabs(context, url, null, builderAction)

        @JvmStatic
        private fun getSupportPackages(context: Context) =
            queryBrowserPackages(context)

        private fun queryBrowserPackages(context: Context): List<String> {
            val pm = context.packageManager
            // A generic http VIEW intent with the BROWSABLE category resolves to every installed
            // browser, without naming any host.
            val activityIntent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null))

            // Android 13 and later take the flags as ResolveInfoFlags, and older versions use the
            // int overload.
            val resolvedActivityList = if (BuildCompat.isAtLeastT()) {
                pm.queryIntentActivities(activityIntent, PackageManager.ResolveInfoFlags.of(0L))
            } else {
                pm.queryIntentActivities(activityIntent, 0)
            }
            val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                    .setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                    .setPackage(info.activityInfo.packageName)
                val serviceResolveInfo = if (BuildCompat.isAtLeastT()) {
                    pm.resolveService(serviceIntent, PackageManager.ResolveInfoFlags.of(0L))
                } else {
                    pm.resolveService(serviceIntent, 0)
                }
                // Only browsers that also resolve a service for ACTION_CUSTOM_TABS_CONNECTION are
                // kept, in the order the package manager listed them.
                if (serviceResolveInfo != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }
            return packagesSupportingCustomTabs
        }
    }
}
