/*
 * Registers the LogoutContract with the activity's ActivityResultRegistry under a fixed key when
 * the owner is created, before STARTED as lifecycle-bound registration requires. The handler does
 * nothing, so the logout outcome reaches callers only through LogoutContract.onResult.
 */
package com.sap.cloud.mobile.foundation.user

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResult
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class UserLogoutLifecycleObserver(
    private val registry: ActivityResultRegistry,
    private val contract: LogoutContract
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registry.register(
            "sdk.user.logout.result",
            owner,
            contract
        ) { result ->
            handleLogoutResult(result)
        }
    }

    //nothing to handle
    private fun handleLogoutResult(result: ActivityResult) {
    }

    companion object

}
