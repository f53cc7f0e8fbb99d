/*
 * Uploads one prepared log file to the backend as background work and reports progress from 0 to
 * 100 in WorkManager progress data. The file path and a silent flag come from the input data, and
 * the request comes from LogUploaderUtil.prepareUploadRequest. A successful response deletes the
 * file. Any exception, including a non-success response, asks for a retry. Once runAttemptCount
 * passes 2, the file gets a .failed suffix and the work fails with a localized message.
 */
package com.sap.cloud.mobile.foundation.logging

import com.sap.cloud.mobile.foundation.common.newTaggedCall
import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.sap.cloud.mobile.foundation.common.ClientProvider
import kotlinx.coroutines.runBlocking
import org.slf4j.LoggerFactory
import com.al.digipartsprd2.R
import java.io.File

class LogUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    private val appContext = context

    private fun reportProgress(progress: Int) {
        // setProgress suspends, but the request-body callback does not. Each update blocks until
        // it is set, so updates arrive in order and before doWork returns.
        runBlocking { setProgress(workDataOf("progress.log.upload" to progress)) }
    }

    override suspend fun doWork(): Result {
        // A missing file name throws here, before the try block, so it does not lead to a retry.
        val fileToUpload = File(inputData.getString("input.log.upload.worker.file.name") ?: throw IllegalStateException("No log upload file specified."))
        val silent = inputData.getBoolean("input.log.upload.worker.silent", false)

        // runAttemptCount starts at 0, so runs 0, 1 and 2 try the upload and the fourth run gives
        // up without sending anything.
        if (runAttemptCount > 2) {
            logger.warn("log upload retried too many times.")
            fileToUpload.renameTo(File("${fileToUpload.absolutePath}.failed"))
            reportProgress(100)
            val data = workDataOf("output.log.upload.error.message" to appContext.getString(R.string.log_retry_too_many_times))
            return Result.failure(data)
        }

        try {
            reportProgress(0)
            val request = LogUploaderUtil.prepareUploadRequest(fileToUpload) { reportProgress(it) }
            // Silent uploads use newTaggedCall instead of a plain newCall on the same client.
            val call = if (silent) ClientProvider.get().newTaggedCall(request) else ClientProvider.get().newCall(request)
            call.execute().use {
                if (!it.isSuccessful) {
                    throw IllegalStateException(it.getBodyOrMessage().toString())
                }
                if (!fileToUpload.delete()) {
                    logger.warn("Failed to delete log file after upload.")
                }
                reportProgress(100)
                return Result.success()
            }
        } catch (e: Exception) {
            logger.error("Failed to upload log: ${e.message}")
            return Result.retry()
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(LogUploadWorker::class.java)
    }
}
