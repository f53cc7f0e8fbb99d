package com.sap.cloud.mobile.foundation.app.security

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import com.sap.cloud.mobile.foundation.usage.PlatformInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A service that keeps clipboard content copied inside the app apart from the clipboard of other apps.
 *
 * While protection is enabled, leaving the app puts back the clip found when the app was entered
 * (or clears the clipboard), and entering the app puts back the last clip copied inside the app
 * (or clears the clipboard).
 *
 * @param enabledByDefault Whether the clipboard protection is enabled before a security policy sets it, defaulting to false.
 */
class ClipboardProtectionService(private var enabledByDefault: Boolean = false) : ServiceWorker() {

    companion object

    private var savedClip: ClipData? = null
    private var lastNonEmptyClip: ClipData? = null
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(application)
    }

    private val clipboardManager: ClipboardManager by lazy {
        application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Updates lastNonEmptyClip whenever the primary clip changes to a clip whose first item's text is not empty.
     */
    private val primaryClipListener = ClipboardManager.OnPrimaryClipChangedListener {
        val newClip: ClipData? = clipboardManager.primaryClip
        // Only clips whose first item's text is not "" are remembered, so an emptied clipboard
        // leaves the previously remembered clip in place.
        if (newClip != null && !newClip.getItemAt(0).text.equals("")) {
            lastNonEmptyClip = newClip
        }
    }

    /**
     * Clears the clipboard.
     * On newer Android versions the primary clip is cleared; otherwise it is replaced by an empty
     * text clip, which on Samsung devices holds a single whitespace.
     */
    private fun clearClipboard() {
        // clearPrimaryClip exists from API 28 (P); on devices where PlatformInfo.isSamsung() is
        // true it is used only above API 30 (R), and otherwise a plain-text clip is written
        // instead.
        if (PlatformInfo.isSamsung()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                clipboardManager.clearPrimaryClip()
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", " "))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboardManager.clearPrimaryClip()
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        }
    }

    /**
     * Returns true if clipboard protection is enabled via shared preferences.
     */
    private fun isProtectionEnabled(): Boolean {
        // The key is written when the policy is retrieved and removed in onStopped; while it is
        // absent, enabledByDefault decides.
        return sharedPreferences.getBoolean("clipboard-protection-enabled", enabledByDefault)
    }

    /**
     * Checks if a service of the given class is currently running
     *
     * @param c service class
     * @param T the type
     * @return true if a service is running
     */
    private fun <T> isServiceRunning(c: Class<T>): Boolean {
        val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE requests every running service, and a match is by class name only.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (c.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Called when the application enters the foreground.
     * Starts listening for clipboard changes and saves the current clipboard content.
     * If protection is enabled, puts back the last clip copied inside the app, or clears the clipboard.
     */
    private fun enterApp() {
        // Added on every entry to the foreground and removed in disableProtection when leaving.
        clipboardManager.addPrimaryClipChangedListener(primaryClipListener)
        // Read the clipboard up to five times, 25 ms apart, until a clip with non-empty text is found.
        MainScope().launch {
            // At most five reads and 5 × 25 = 125 ms of waiting; if every read fails, savedClip
            // keeps its earlier value.
            for (counter in 1..5) {
                var retrieved = false
                val clip = clipboardManager.primaryClip
                if (clip != null && !clip.getItemAt(0).text.equals("")) {
                    savedClip = clip
                    retrieved = true
                }
                if (retrieved) break
                delay(25)
            }
            // Runs only after the reads, so savedClip holds the clip from outside the app before
            // it is overwritten here.
            if (isProtectionEnabled()) {
                lastNonEmptyClip?.let {
                    clipboardManager.setPrimaryClip(it)
                } ?: run {
                    clearClipboard()
                }
            }
        }
    }

    /**
     * Handles state changes in the ServiceWorker lifecycle.
     *
     * This method listens for several types of state changes:
     * 1.  `ClientPolicyRetrieved`: When the client security policy is retrieved, it checks the clipboard policy.
     *     If the policy is set to "blocked", and the app is currently in the foreground with clipboard protection disabled,
     *     it sets the clipboard to `lastNonEmptyClip`, or clears it if there is none.
     *     It also enables clipboard protection based on the security policy.
     * 2.  `FrontChange`:
     *     *   If the app moves to the foreground, it ensures the TaskMonitorService is running and then calls `enterApp()`.
     *     *   If the app moves to the background, it calls `disableProtection()`.
     * 3.  Other states are passed to the default `ServiceWorker.onStateChanged` handler.
     *
     * @param state The new ServiceState.
     */
    override fun onStateChanged(state: ServiceState) {
        when (state) {
            is ServiceState.ClientPolicyRetrieved -> {
                val clipboardPolicy = state.policy.securityPolicy?.clipboard
                // isProtectionEnabled still returns the previous setting here because the
                // preference is written below. This applies protection at once when the policy
                // turns it on while the app is in front, instead of waiting for the next entry.
                if (ServiceStateHub.onFront && !isProtectionEnabled() && clipboardPolicy == "blocked") {
                    lastNonEmptyClip?.let {
                        clipboardManager.setPrimaryClip(it)
                    } ?: run {
                        clearClipboard()
                    }
                }
                // Any policy value other than "blocked", including null, turns protection off.
                sharedPreferences.edit().putBoolean("clipboard-protection-enabled", clipboardPolicy == "blocked").apply()
            }

            is ServiceState.OnFrontChange -> {
                if (state.onFront) {
                    // Started only when no service of this class is running, so repeated
                    // foreground changes do not start it again.
                    if (!isServiceRunning(TaskMonitorService::class.java)) {
                        application.startService(
                            Intent(application.baseContext, TaskMonitorService::class.java)
                        )
                    }
                    enterApp()
                } else {
                    disableProtection()
                }
            }

            else -> super.onStateChanged(state)
        }
    }

    /**
     * This method is invoked when the service is stopped.
     * It removes the "clipboard-protection-enabled" flag from shared preferences.
     */
    @Throws(InterruptedException::class)
    override fun onStopped() {
        super.onStopped()
        clipboardManager.removePrimaryClipChangedListener(primaryClipListener)
        // After this, isProtectionEnabled falls back to enabledByDefault.
        sharedPreferences.edit().remove("clipboard-protection-enabled").apply()
    }

    /**
     * Stops listening for clipboard changes and, if protection is enabled,
     * puts back the clip saved when entering the app, or clears the clipboard.
     */
    fun disableProtection() {
        // Removed before the clip below is written, so that clip is not recorded as
        // lastNonEmptyClip.
        clipboardManager.removePrimaryClipChangedListener(primaryClipListener)
        if (isProtectionEnabled()) {
            savedClip?.let {
                clipboardManager.setPrimaryClip(it)
            } ?: run {
                clearClipboard()
            }
        }
    }
}
