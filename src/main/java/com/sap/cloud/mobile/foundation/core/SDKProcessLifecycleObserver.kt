/*
 * Forwards process-wide lifecycle changes, observed through ProcessLifecycleOwner, to
 * ServiceStateHub as AppState values; only ON_STOP and ON_START dispatch anything, and every other
 * event returns early.
 */
package com.sap.cloud.mobile.foundation.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sap.cloud.mobile.foundation.mobileservices.AppState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub

internal class SDKProcessLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val state: AppState = when (event) {
            Lifecycle.Event.ON_STOP -> AppState.ActivityPaused
            Lifecycle.Event.ON_START -> AppState.ActivityStopped
            else -> return
        }
        ServiceStateHub.dispatch(state)
    }
}
