/*
 * Drives a timeout lock from foreground, background and Custom Tabs visibility states delivered
 * through onStateChanged. Going to the background or hiding Custom Tabs schedules a one-second
 * timer that calls the subclass's onTimeout. Returning to the front or showing Custom Tabs cancels
 * that timer and calls onResume. The companion finds the first registered TimeoutLockService in
 * the SDKInitializer snapshot to switch its enabled flag.
 */
package com.sap.cloud.mobile.foundation.mobileservices

import java.util.Timer
import java.util.TimerTask
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service that reacts to the application going to the background or returning to the front
 * to drive a timeout lock.
 */
abstract class TimeoutLockService : ServiceWorker() {

    /**
     * Flag read through isEnabled and set by enable and disable.
     */
    private var _enabled: Boolean = true
    /**
     * Holds at most one pending timer, because each handled event cancels it before scheduling
     * another.
     */
    private var timer: Timer? = null

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(TimeoutLockService::class.java)

        @JvmStatic
        fun disableTimeoutLock(): Boolean {
            val timeoutLock = SDKInitializer.servicesSnapshot().filterIsInstance<TimeoutLockService>().firstOrNull()
            // Captures the state before disabling; yields false when no TimeoutLockService is
            // registered.
            val result = timeoutLock?.isEnabled ?: false
            timeoutLock?.disable()
            return result
        }

        @JvmStatic
        fun enableTimeoutLock() {
            val timeoutLock = SDKInitializer.servicesSnapshot().filterIsInstance<TimeoutLockService>().firstOrNull()
            timeoutLock?.enable()
        }
    }

    /**
     * Indicate if timeout lock is enabled.
     */
    val isEnabled: Boolean
        get() = _enabled

    abstract fun onTimeout()
    abstract fun onResume()

    fun enable() = apply { _enabled = true }
    /**
     * Disabling also calls onResume straight away.
     */
    fun disable() = apply { _enabled = false; onResume() }

    override fun onStateChanged(state: ServiceState) {
        when (state) {
            is ServiceState.OnFrontChange -> {
                // Cancelling first stops a background timer from firing after the app has already
                // come back to the front.
                timer?.cancel()
                timer = null

                if (state.onFront) {
                    LOG.debug("Timeout lock service received onFront event.")
                    onResume()
                } else {
                    LOG.debug("Timeout lock service received onBackground event.")
                    timer = Timer().apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                // Checked when the timer fires, so Custom Tabs shown within that
                                // second suppresses onTimeout.
                                if (ServiceStateHub.customTabsVisible == true) {
                                    LOG.debug("Ignore onBackground call since cct visible.")
                                } else {
                                    LOG.debug("Call onBackground.")
                                    onTimeout()
                                }
                            }
                        }, 1000)
                    }
                }
            }
            is ServiceState.CustomTabsVisibility -> {
                timer?.cancel()
                timer = null

                if (state.visible) {
                    LOG.debug("Timeout lock service received CCT visible event.")
                    onResume()
                } else {
                    LOG.debug("Timeout lock service received CCT invisible event.")
                    // Unlike the background path, this task calls onTimeout without checking
                    // Custom Tabs visibility.
                    timer = Timer().apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                LOG.debug("Call onBackground after CCT hidden.")
                                onTimeout()
                            }
                        }, 1000)
                    }
                }
            }
            else -> {
                // All other states are passed to the base ServiceWorker handling.
                super.onStateChanged(state)
            }
        }
    }
}
