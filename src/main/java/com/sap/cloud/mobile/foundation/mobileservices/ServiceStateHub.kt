/*
 * Turns raw AppState events into ServiceState notifications and keeps the latest state flags for
 * other code to read, for example ServiceWorker.isServiceReady, which needs both httpClientReady
 * and settingsReady. dispatch updates the flags, builds at most one state, and only then calls
 * every event handler with the raw event, followed by every state listener with the state. Both
 * callback lists are copy-on-write, so callbacks can be added while a dispatch is iterating.
 */
package com.sap.cloud.mobile.foundation.mobileservices

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Gathers application service events and sends state notifications.
 *
 * To subscribe to the state changes, use the addStateListener.
 */
object ServiceStateHub {

    /**
     * Listener on notification event.
     */
    private val stateListeners = CopyOnWriteArrayList<(ServiceState) -> Unit>()

    /**
     * Handlers on app events.
     */
    private val eventHandlers = CopyOnWriteArrayList<(AppState) -> Unit>()

    /**
     * Sets a event handler which would receive [AppState] event.
     */
    @JvmStatic
    fun addEventHandler(eventHandle: (AppState) -> Unit) {
        // The handler is called only for events that produce a ServiceState, and always before the
        // state listeners.
        eventHandlers.add(eventHandle)
    }

    /**
     * Only LoginCancelled sets this, and no event in dispatch sets it back to false.
     */
    internal var settingsReady = false
        private set
    internal var httpClientReady = false
        private set
    internal var authenticated = false
    internal var onFront = true
        @JvmStatic get
        private set
    internal var customTabsVisible: Boolean? = null
    internal var networkAvailable = false
        private set
    /**
     * Starts as true and stays so until the first ApplicationLock event arrives.
     */
    internal var applicationLocked = true
        private set
    /**
     * Volatile, so a value written on one thread is visible to readers on other threads.
     */
    @Volatile
    internal var logoutInProgress = false
        private set

    @JvmStatic
    fun dispatch(event: AppState) {
        // If state stays null, no handler or listener is called for this event.
        var state: ServiceState? = null
        when {
            event == AppState.LoginCancelled -> {
                settingsReady = true
                state = ServiceState.SettingsParameterReady()
            }
            event == AppState.ApplicationActive -> {
                httpClientReady = true
                state = ServiceState.HTTPClientReady()
            }
            // Only a change is reported. Two TokenRequested events give one
            // AuthenticationChange(true), and a later LoginStarted gives one
            // AuthenticationChange(false).
            event in listOf(AppState.TokenCleared, AppState.LoginStarted) -> {
                if (authenticated) {
                    authenticated = false
                    state = ServiceState.AuthenticationChange(false)
                }
            }
            event == AppState.TokenRequested -> {
                if (!authenticated) {
                    authenticated = true
                    state = ServiceState.AuthenticationChange(true)
                }
            }

            event == AppState.ActivityStopped -> {
                onFront = true
                state = ServiceState.OnFrontChange(true)
            }
            event == AppState.ActivityPaused -> {
                onFront = false
                state = ServiceState.OnFrontChange(false)
            }
            event is AppState.OnActivityResumed -> {
                state = ServiceState.OnActivityResumed(event.currentActivity)
            }

            event is AppState.OnUserSwitch -> {
                state = ServiceState.OnUserSwitch(event.newUser, event.oldUser)
            }
            event is AppState.NetworkState -> {
                networkAvailable = event.networkAvailable
                state = ServiceState.NetworkState(networkAvailable)
            }
            event is AppState.ApplicationLock -> {
                applicationLocked = event.locked
                state = ServiceState.ApplicationLock(applicationLocked)
            }
            event is AppState.ApplicationInactive -> {
                state = ServiceState.ApplicationInactive(event.activeVersions)
            }

            event is AppState.UserLogoutEnded -> {
                logoutInProgress = false
                state = ServiceState.UserLogoutEnded(event.userId)
            }
            // This sets the flag but builds no state, so no callbacks run for this event.
            event is AppState.UserLogoutStarted -> {
                logoutInProgress = true
            }
            event is AppState.CustomTabsVisible -> {
                customTabsVisible = event.visible
                state = ServiceState.CustomTabsVisibility(event.visible)
            }
            // Hiding the custom tabs sends Reset and leaves customTabsVisible unchanged.
            event is AppState.CustomTabsHidden -> {
                state = ServiceState.Reset }

            event is AppState.ReadonlyTokenGot -> {
                state = ServiceState.ReadonlyTokenGot(event.readonlyToken)
            }
        }
        if (state != null) {
            eventHandlers.forEach { it(event) }
            stateListeners.forEach {
                it(state)
            }
        }
    }

    /**
     * Adds a new state listener.
     * @param listener a listener on [ServiceState] notification.
     */
    fun addStateListener(listener: (ServiceState) -> Unit): ServiceStateHub {
        // Returns the hub so calls can be chained. A listener added twice is called twice per
        // state.
        stateListeners.add(listener)
        return this
    }
}
