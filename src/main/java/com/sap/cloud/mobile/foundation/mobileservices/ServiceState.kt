package com.sap.cloud.mobile.foundation.mobileservices

import android.app.Activity
import com.sap.cloud.mobile.foundation.authentication.OAuth2Token
import com.sap.cloud.mobile.foundation.settings.policies.ClientPolicies
import com.sap.cloud.mobile.foundation.user.DeviceUser

/**
 * Mobile service state.
 *
 * [AuthenticationChange] is about token retrieval/cleaning instead of actual authentication transition.
 *
 * [SettingsParameterReady] true when register done first time after a launch,
 * or back-end policy retrieved first time after a launch.
 * After user switched or reset application settings are for another user or registration,
 * so this notification should be followed by SettingsParameterReady(true).
 * If client policy get event was first lost, the came later, this notification should be followed by SettingsParameterReady(true).
 *
 * [UserLogoutEnded] userId is user id of user who is going to logout before logging out, and switched to after logging out.
 * If UserLogoutEnded(null) is received, application should exit or start to new login.
 *
 * Order and parameter of notifications are not guaranteed.
 * Following states cannot be notified: user created, token cleared, token generated.
 */
sealed class ServiceState {
    /**
     * Sent with false when a token is cleared or a login starts, and with true when a token is
     * requested.
     */
    data class AuthenticationChange(val authenticated: Boolean) : ServiceState()
    /**
     * ServiceStateHub sends this only with the default, on ApplicationActive.
     */
    data class HTTPClientReady(val ready: Boolean = true) : ServiceState()
    /**
     * A single object, so every Reset notification is the same instance and compares equal.
     */
    object Reset : ServiceState()
    data class NetworkState(val isNetworkAvailable: Boolean) : ServiceState()
    data class CustomTabsVisibility(val visible: Boolean) : ServiceState()
    /**
     * Internal constructors: only this module creates these states, and applications only receive
     * them.
     */
    data class ClientPolicyRetrieved internal constructor(val policy: ClientPolicies) : ServiceState()
    data class SettingsParameterReady(val ready: Boolean = true) : ServiceState()
    /**
     * A null userId means the application should exit or start a new login.
     */
    data class UserLogoutEnded internal constructor(val userId: String?) : ServiceState()
    data class OnFrontChange internal constructor(val onFront: Boolean) : ServiceState()
    data class ApplicationLock internal constructor(val locked: Boolean) : ServiceState()
    data class ApplicationInactive internal constructor(val activeVersions: String?) : ServiceState()
    /**
     * oldUser may be null, so listeners must handle a switch with no previous user.
     */
    data class OnUserSwitch internal constructor(val newUser: DeviceUser, val oldUser: DeviceUser?) : ServiceState()
    data class OnActivityResumed internal constructor(val currentActivity: Activity) : ServiceState()
    data class ReadonlyTokenGot internal constructor(val readonlyToken: OAuth2Token) : ServiceState()
}
