/*
 * Passes a logout start URL to UserLogoutActivity as an intent extra under KEY_START_URL.
 * parseResult wraps the code and intent unchanged. onResult hands the final success flag to the
 * callback given at construction, and UserLogoutActivity.sendResult is what calls it.
 */
package com.sap.cloud.mobile.foundation.user

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class LogoutContract(private val callback: (Boolean) -> Unit) : ActivityResultContract<String, ActivityResult>() {
    override fun parseResult(i: Int, intent: Intent?): ActivityResult {
        return ActivityResult(i, intent)
    }

    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(context.applicationContext, UserLogoutActivity::class.java)
        intent.putExtra(UserLogoutActivity.KEY_START_URL, input)
        return intent
    }

    fun onResult(success: Boolean) {
        callback.invoke(success)
    }

}
