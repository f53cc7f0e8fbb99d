package com.sap.cloud.mobile.foundation.mobileservices

import android.app.Activity
import com.sap.cloud.mobile.foundation.authentication.OAuth2Token
import com.sap.cloud.mobile.foundation.user.DeviceUser

/**
 * Application state request and notification events.
 */
sealed class AppState {
    /** On user switch state from authentication service. */
    data class OnUserSwitch(val newUser: DeviceUser, val oldUser: DeviceUser?) : AppState()

    /** On existing access token got state from authentication service. */
    data class ReadonlyTokenGot(val readonlyToken: OAuth2Token) : AppState()

    /** Request token state from authentication service. */
    object TokenRequested : AppState()

    /** Request CCT visibility. */
    data class CustomTabsVisible(val visible: Boolean) : AppState()

    /** Show CCT to the front. */
    object CustomTabsHidden : AppState()

    /** Clear access token state from authentication service. */
    object TokenCleared : AppState()

    /** User logout started state from authentication service. */
    object UserLogoutStarted : AppState()

    /** User logout ended state from authentication service. */
    data class UserLogoutEnded(val userId: String? = null) : AppState()

    /** Login started state from authentication service to make UI not available to user. */
    object LoginStarted : AppState()

    /** Login cancelled state from authentication service. */
    object LoginCancelled : AppState()

    /** Network state from network state listener. */
    data class NetworkState(val networkAvailable: Boolean) : AppState() {
        /**
         * The label reads isNetworkAvailable, not the property name, unlike the default data class
         * output.
         */
        override fun toString(): String {
            return "NetworkState(isNetworkAvailable=$networkAvailable)"
        }
    }

    /** Application lock state. */
    class ApplicationLock protected constructor() : AppState() {
        /** Indicate if application is locked now or not. */
        var locked = false
            /**
             * Only code inside this class can change locked; other code can read it but not set
             * it.
             */
            private set

        /**
         * Equality depends only on locked, so any two instances with the same lock state are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApplicationLock) return false

            if (locked != other.locked) return false

            return true
        }

        /**
         * Consistent with equals: locked instances hash to 1 and unlocked ones to 0.
         */
        override fun hashCode(): Int {
            return if (locked) 1 else 0
        }

        /**
         * Shows the lock state because, as a plain class, it has no generated toString.
         */
        override fun toString(): String = "ApplicationLock(locked=$locked)"
    }

    /** Application active state. */
    object ApplicationActive : AppState()

    /** Application inactive state. */
    data class ApplicationInactive(val activeVersions: String?) : AppState()

    /** Activity resumed state. */
    data class OnActivityResumed(val currentActivity: Activity) : AppState()

    /** Activity paused state. */
    object ActivityPaused : AppState()

    /** Activity stopped state. */
    object ActivityStopped : AppState()

}
