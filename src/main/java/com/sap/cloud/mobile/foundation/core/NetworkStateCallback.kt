/*
 * Turns connectivity callbacks into NetworkState events on ServiceStateHub, and dispatches only
 * when the shared connected flag actually flips, so repeated onAvailable or onLost calls stay
 * silent. One instance is created lazily and registered by the startup initializer as the default
 * network callback.
 */
package com.sap.cloud.mobile.foundation.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.sap.cloud.mobile.foundation.mobileservices.AppState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateCallback private constructor(private val context: Context) :
    ConnectivityManager.NetworkCallback() {
    companion object {
        // reference to the created instance
        @Volatile
        private var instance: NetworkStateCallback? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the context from the first call is kept while later contexts are ignored.
         */
        fun getOrCreate(context: Context): NetworkStateCallback {
            return instance ?: synchronized(this) {
                instance ?: NetworkStateCallback(context).also { instance = it }
            }
        }
    }

    private val connected = AtomicBoolean(false)

    override fun onAvailable(network: Network) {
        if (connected.compareAndSet(false, true)) {
            ServiceStateHub.dispatch(AppState.NetworkState(true))
        }
    }

    override fun onLost(network: Network) {
        if (connected.compareAndSet(true, false)) {
            ServiceStateHub.dispatch(AppState.NetworkState(false))
        }
    }
}
