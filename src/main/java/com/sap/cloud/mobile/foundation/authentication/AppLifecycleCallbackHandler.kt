/*
 * Tracks process-wide activity state and dispatches AppState.LoginStarted after ten minutes
 * without the user. A single shared instance, guarded by one companion lock, counts started
 * activities and holds the last started or resumed activity through a weak reference, so the
 * activity itself is not kept alive. Creating an activity arms an idle timer, and pausing cancels
 * it and arms a pause timer, which resuming then cancels. The idle timer dispatches only if no
 * token was requested or cleared since the handler was built. Every resume is also forwarded to
 * ServiceStateHub listeners.
 */
package com.sap.cloud.mobile.foundation.authentication

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sap.cloud.mobile.foundation.mobileservices.AppState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * Tracks the lifecycle of the application's activities.
 * [sharedInstance] returns the shared handler, which keeps the current activity and dispatches
 * [AppState.OnActivityResumed] whenever an activity resumes.
 * [AppState.LoginStarted] is dispatched when the app stays paused for ten minutes, or when no token
 * was requested or cleared within ten minutes after an activity was created.
 */
class AppLifecycleCallbackHandler private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Incremented on start and decremented on stop, so it is positive while any activity sits
     * between those two callbacks.
     */
    private var startedCount = 0
    private var idleTimer: Timer? = null
    private var pauseTimer: Timer? = null
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * Set by the init handler on the first TokenRequested or TokenCleared event and never reset,
     * so after that the idle task never dispatches.
     */
    private var active = false
    fun getCurrentActivity(): Activity? {
        synchronized(
            lock
        ) { return if (currentActivity == null) null else currentActivity!!.get() }
    }

    val hasStartedActivity: Boolean
        get() {
            synchronized(lock) { return startedCount > 0 }
        }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(
            lock
        ) {
            // Only one idle timer is pending at a time, so later creations do not restart the
            // countdown; 1000 * 600 ms is ten minutes.
            if (idleTimer == null) {
                idleTimer = Timer()
                idleTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        if (!active) {
                            ServiceStateHub.dispatch(
                                AppState.LoginStarted
                            )
                        }
                    }
                }, (1000 * 600).toLong())
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        synchronized(
            lock
        ) {
            // Pausing swaps the idle countdown for the pause countdown, so the idle check cannot
            // fire once the app has been paused.
            if (idleTimer != null) {
                idleTimer!!.cancel()
                idleTimer = null
            }
            // A pause timer that is already pending is left running, so repeated pauses do not
            // push the ten-minute deadline back.
            if (pauseTimer == null) {
                pauseTimer = Timer()
                // Unlike the idle task, PauseTimerTask ignores active and always dispatches
                // LoginStarted when it fires.
                pauseTimer!!.schedule(PauseTimerTask(), (1000 * 600).toLong())
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(
            lock
        ) {
            ServiceStateHub.dispatch(
                AppState.OnActivityResumed(
                    activity
                )
            )
            currentActivity = WeakReference(activity)
            // Resuming within ten minutes of a pause cancels the pending timer, so no LoginStarted
            // is sent for that pause.
            if (pauseTimer != null) {
                pauseTimer!!.cancel()
                pauseTimer = null
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        synchronized(
            lock
        ) {
            ++startedCount
            currentActivity = WeakReference(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        synchronized(
            lock
        ) { --startedCount }
    }

    private class PauseTimerTask : TimerTask() {
        override fun run() {
            ServiceStateHub.dispatch(
                AppState.LoginStarted
            )
        }
    }

    companion object {
        private var instance: AppLifecycleCallbackHandler? = null
        private val lock = Any()

        /**
         * Returns the application lifecycle callback handler, creating it on first use.
         */
        @JvmStatic
        val sharedInstance: AppLifecycleCallbackHandler
            get() {
                synchronized(
                    lock
                ) {
                    // Creation happens under the same lock that guards instance state, so
                    // concurrent first calls still yield a single handler.
                    if (instance == null) {
                        instance =
                            AppLifecycleCallbackHandler()
                    }
                }
                return instance!!
            }
    }

    init {
        // Registered once, when the shared instance is constructed; it only flips active and
        // leaves the timers untouched.
        ServiceStateHub.addEventHandler { state ->
            if (state is AppState.TokenCleared ||
                state is AppState.TokenRequested
            ) {
                active = true
            }
        }
    }
}
