package com.sap.cloud.mobile.foundation.core

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.sap.cloud.mobile.foundation.authentication.AppLifecycleCallbackHandler
import org.slf4j.LoggerFactory
import androidx.startup.Initializer

/**
 * Startup initializer that registers the SDK's network callback, activity lifecycle callbacks and
 * process lifecycle observer, and clears session cookies.
 */
internal class SDKProcessObserverInitializer : Initializer<Unit> {
    companion object {
        private val LOG = LoggerFactory.getLogger(SDKProcessObserverInitializer::class.java)
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // if any library has dependencies, add them into list
        return mutableListOf()
    }

    override fun create(context: Context) {
        initialize(context)
    }

    internal fun initialize(context: Context) {
        // register default network call back.
        val networkStateCallback = NetworkStateCallback.getOrCreate(context)
        // initialize must run once per process. getOrCreate hands back the same callback object,
        // and ConnectivityManager rejects a second registration of it.
        context.applicationContext.getSystemService(ConnectivityManager::class.java)!!
            .registerDefaultNetworkCallback(networkStateCallback)

        // register the SDK's activity lifecycle callbacks
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(AppLifecycleCallbackHandler.sharedInstance)

        val lifecycleObserver = SDKProcessLifecycleObserver()
        // Lifecycle observers must be added on the main thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // clear session cookies
        try {
            // getInstance can throw, for example when no WebView provider is present. The failure
            // is only logged so that startup continues.
            CookieManager.getInstance().removeSessionCookies(null)
        } catch (e: Exception) {
            LOG.warn("failed to clear cookies: " + e.message)
        }
    }
}
