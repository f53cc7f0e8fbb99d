package com.sap.cloud.mobile.foundation.user

import android.content.Context
import android.content.Intent
import androidx.activity.result.a_2

class LogoutContract(private val callback: (Boolean) -> Unit) : d.a_2<String, a_2>() {
    override fun c(i: Int, intent: Intent?): a_2 {
        return a_2(i, intent)
    }

    override fun a(context: Context, input: String): Intent {
        // Starting from the application context is why the url travels as an extra.
        val intent = Intent(context.applicationContext, UserLogoutActivity::class.java)
        intent.putExtra(UserLogoutActivity.KEY_START_URL, input)
        return intent
    }

    /**
     * Called by UserLogoutActivity.sendResult with the parsed logout result.
     */
    fun onResult(success: Boolean) {
        callback.invoke(success)
    }

}
