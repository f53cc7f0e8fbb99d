package com.sap.cloud.mobile.foundation.common

import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.slf4j.LoggerFactory

/**
 * Bridges a Custom Tabs service binding to a suspended caller. The continuation receives the new
 * session, or null when the client refuses to create one.
 */
class CustomTabsResumeConnection(private val continuation: Continuation<CustomTabsSession?>, private val startUrl: String, private val callback: CustomTabsCallback? = null) :
    CustomTabsServiceConnection() {
    companion object {
        private val LOG = LoggerFactory.getLogger(CustomTabsResumeConnection::class.java)
    }

    /**
     * Warms up the client, opens a session that may pre-load the start URL and resumes the continuation with it.
     *
     * @param name the connected component
     * @param client the Custom Tabs client
     */
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        client.warmup(0)
        val session = client.newSession(callback)
        // Pre-loading is skipped when no session exists, but the continuation is still resumed
        // with null.
        session?.mayLaunchUrl(Uri.parse(startUrl), null, null)
        // A continuation can be resumed only once, so a repeated connect callback throws. That
        // error is logged rather than propagated.
        try {
            continuation.resume(session)
        } catch (e: Exception) {
            LOG.debug("CCT session resume error: " + e.message)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // not used
    }
}
