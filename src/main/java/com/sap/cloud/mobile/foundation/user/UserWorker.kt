/*
 * Fetches the current user profile in a WorkManager coroutine worker through
 * UserService.retrieveUser. On success it outputs the data's string form under "key_user_info". On
 * failure it returns Result.failure with the service message under "key_error_message", so
 * WorkManager does not retry it.
 */
package com.sap.cloud.mobile.foundation.user

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult

class UserWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {

        // retrieve current user profile
        return UserService().retrieveUser().let { result ->
            when (result) {
                is ServiceResult.Success -> Result.success(
                    workDataOf(
                        "key_user_info" to result.data.toString()
                    )
                )

                is ServiceResult.Failure -> Result.failure(
                    workDataOf(
                        "key_error_message" to result.message
                    )
                )
            }
        }
    }

    companion object

}
