/*
 * Runs a browser-based logout and reports a success flag. startLogout starts this activity from
 * the foreground activity and stores a LogoutContract in the companion. The first onResume opens
 * the start URL in a custom tab or an external browser. notifyLogoutDone brings the running
 * instance back, carrying a result flag that onNewIntent passes to the contract's callback before
 * finishing. Any later resume reports whatever result the current intent carries. The contract
 * must be set before onCreate runs, or no result observer is registered.
 */
package com.sap.cloud.mobile.foundation.user

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.sap.cloud.mobile.foundation.authentication.AppLifecycleCallbackHandler
import com.sap.cloud.mobile.foundation.ext.SDKCustomTabsLauncher
import ui.binding.LayoutBinding

class UserLogoutActivity : AppCompatActivity() {
    /**
     * Makes the browser launch happen only once, so every later resume reports a result instead of
     * opening the URL again.
     */
    private var browserLaunched: Boolean = false
    private lateinit var binding: LayoutBinding
    private lateinit var startUrl: Uri

    /**
     * Reads KEY_RESULT from the current intent, defaulting to false. It stays false when the user
     * comes back from the browser without notifyLogoutDone running. With no contract the activity
     * just finishes and no callback runs.
     */
    private fun sendResult() {
        contract?.let {
            val result = intent?.getBooleanExtra(KEY_RESULT, false) ?: false
            logger.debug("User session in CCT cleared: $result")
            it.onResult(result)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes Uri.EMPTY, which makes onResume report false right away.
        startUrl = intent.getStringExtra(KEY_START_URL)?.let { Uri.parse(it) } ?: Uri.EMPTY

        contract?.also { contract ->
                lifecycle.addObserver(
                    UserLogoutLifecycleObserver(
                        activityResultRegistry,
                        contract
                    )
                )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent lets sendResult read the KEY_RESULT set by notifyLogoutDone rather
        // than the launch intent.
        setIntent(intent)
        sendResult()
    }

    override fun onResume() {
        super.onResume()
        if (startUrl != Uri.EMPTY && !browserLaunched) {
            // open the start url in a custom tab, or in an external browser when custom tabs are unavailable
            if (SDKCustomTabsLauncher.customTabsSupported(this)) {
                val browserIntent = CustomTabsIntent.Builder().build()
                browserIntent.launchUrl(this, startUrl)
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, startUrl))
                } catch (ex: ActivityNotFoundException) {
                    // With no browser to handle the URL, the launch intent has no KEY_RESULT, so
                    // false is reported and the activity finishes.
                    sendResult()
                }
            }
            browserLaunched = true
        } else {
            sendResult()
        }
    }

    companion object {
        private val logger = org.slf4j.LoggerFactory.getLogger(UserLogoutActivity::class.java)

        @JvmStatic
        internal fun startUserLogoutProcess(url: String, callback: (Boolean) -> Unit): Any {
            return startLogout(url, callback)
        }

        @JvmStatic
        internal fun finishUserLogoutProcess(context: Context, uri: Uri ) {
            notifyLogoutDone(context, uri)
        }

        internal const val KEY_START_URL = "key.logout.start.url"
        internal const val KEY_RESULT = "key.user.logout.result"
        const val QUERY_PARAM_LOGOUT = "logoutComplete"

        /**
         * Kept in the companion so it outlives any single activity instance. Each startLogout call
         * replaces it.
         */
        private var contract: LogoutContract? = null

        fun setContract(c: LogoutContract?) {
            contract = c
        }

        fun notifyLogoutDone(context: Context, uri: Uri?) {
            logger.debug("user logout done: $uri")
            //bring this activity back to the top
            val intent = Intent(context, UserLogoutActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP sends the intent to the existing instance through
            // onNewIntent, and CLEAR_TOP removes activities above it in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.data = uri
            // set logout result
            val logoutResult = uri?.getQueryParameter(QUERY_PARAM_LOGOUT)?.lowercase()
            intent.putExtra(KEY_RESULT,  logoutResult == "true")
            //a running instance receives this intent in onNewIntent()
            context.startActivity(intent)
        }

        /**
         * Launches [UserLogoutActivity] from the current foreground activity, which opens [startUrl]
         * in the browser. When there is no foreground activity, [callback] is invoked with false.
         *
         * @param startUrl the url to open
         * @param callback Callback to receive logout result
         * @return the foreground activity, or [Unit] when there is none
         */
        fun startLogout(startUrl: String, callback: (Boolean) -> Unit): Any {
            return AppLifecycleCallbackHandler.sharedInstance.getCurrentActivity()?.also {activity ->
                val contract = LogoutContract(callback)
                activity.startActivity(contract.createIntent(activity, startUrl))
                // Publishes the callback so the launched activity's onCreate and sendResult can
                // reach it.
                setContract(contract)
            }?:run{
                logger.warn("No foreground activity to start the user logout process.")
                callback.invoke(false)
            }
        }
    }
}
