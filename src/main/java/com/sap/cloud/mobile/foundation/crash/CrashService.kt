/*
 * Runs crash-log upload as a WorkManager coroutine worker: it uploads through CrashUtil, clears
 * the stored logs on success and reports the outcome as output data, which UploadStateMapper reads
 * back under the same keys.
 */
package com.sap.cloud.mobile.foundation.crash

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import java.io.File

class CrashService {
    class CrashUploadWorker(private val appContext: Context, private val params: WorkerParameters) :
        CoroutineWorker(appContext, params) {
        companion object {
            const val RETURN_DATA = "worker.crash.upload.data"
            const val RETURN_ERROR = "worker.crash.upload.error"
            const val INPUT_ONLINE = "worker.crash.upload.input.online"
        }

        override suspend fun doWork(): Result {
            // If the caller sets no input flag, the upload counts as online.
            val online = this.inputData.getBoolean(INPUT_ONLINE, true)
            return when (val result = CrashUtil.upload(appContext, online)) {
                is ServiceResult.Success -> {
                    // Reset state (crash logs) after successful upload
                    File(appContext.filesDir, "crashes").deleteRecursively()
                    // The output is the number of logs sent, and the mapper reads it with a
                    // default of 0.
                    Result.success(workDataOf(RETURN_DATA to result.data))
                }
                is ServiceResult.Failure -> {
                    Result.failure(workDataOf(RETURN_ERROR to result.message))
                }
            }
        }
    }
}
