package com.sap.cloud.mobile.foundation.user

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.a_2
import androidx.lifecycle.c_2
import androidx.lifecycle.q_2

internal class UserLogoutLifecycleObserver(
    private val registry: ActivityResultRegistry,
    private val contract: LogoutContract
) : c_2 {
    override fun b(owner: q_2) {
        super.b(owner)
        // Registers under a fixed key bound to the owner. The handler ignores results, which reach
        // the caller through sendResult instead.
        registry.i(
            "sdk.user.logout.result",
            owner,
            contract
        ) { result ->
            handleLogoutResult(result)
        }
    }

    //nothing to handle
    private fun handleLogoutResult(result: a_2) {
    }

    companion object

}
