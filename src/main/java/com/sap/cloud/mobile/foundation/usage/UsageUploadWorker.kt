/*
 * Runs the usage upload as a coroutine WorkManager job. It reads the target ID and silent flag
 * from input data and builds an upload target from the shared client, the settings and the usage
 * store. It then posts each app version recorded for the store's current date as a multipart text
 * file. Progress is written under "progress.usage.upload", and errors under
 * "usage.upload.worker.error" and its ".code" key, which are the keys InternalUploadCallback
 * reads. The first version that fails stops the loop and fails the work.
 */
package com.sap.cloud.mobile.foundation.usage

import com.sap.cloud.mobile.foundation.common.newTaggedCall
import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import com.sap.cloud.mobile.foundation.common.toErrorResult
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SDKExceptions
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import logging.LoggerFactory
import network.ProgressRequestBody
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import com.al.digipartsprd2.R

class UsageUploadWorker(private val appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    companion object {
        private val logger = LoggerFactory.getLogger(UsageUploadWorker::class.java)
    }

    /**
     * Progress is set to 0 at the start and to 100 in finally, so observers also see 100 when the
     * work fails.
     */
    override suspend fun doWork(): Result {
        return try {
            reportProgress(0)

            // Without a target ID, AppUsage.defaultSource is used.
            val target = inputData.getString("usage.upload.worker.target.id")
                ?: AppUsage.defaultSource
            val isSilent: Boolean = inputData.getBoolean("usage.upload.worker.is.silent", false)
            val uploadTarget = createUploadParam(target, isSilent)

            // A missing date or no versions for the target both give an empty list, which is
            // reported as a failure rather than a success.
            if (uploadTarget.currentStoreAppVersions.isEmpty()) {
                logger.debug("Empty usage data, nothing to upload.")
                throw SDKExceptions.EmptyUsageUploadException
            }

            uploadAllVersions(uploadTarget)
            Result.success()
        } catch (sdkEx: SDKExceptions) {
            val output = workDataOf(
                Pair("usage.upload.worker.error", sdkEx.message),
                Pair("usage.upload.worker.error.code", sdkEx.errorCode.value)
            )
            Result.failure(output)
        } catch (ex: Exception) {
            logger.error("Failed to upload usage data: ${ex.message}")
            val failureResult = ex.toErrorResult()
            val output = workDataOf(
                Pair(
                    "usage.upload.worker.error",
                    appContext.getString(R.string.usage_upload_failed_message, ex.message)
                ),
                Pair("usage.upload.worker.error.code", failureResult.code.value)
            )
            Result.failure(output)
        } finally {
            reportProgress(100)
        }
    }

    private fun createUploadParam(targetId: String, isSilent: Boolean): AppUsageUploader.UploadTarget =
        AppUsageUploader.UploadTarget().apply {
            // The silent flag is stored as uploaded, and requestUpload later uses it to choose a
            // tagged call.
            this.uploaded = isSilent
            this.client = ClientProvider.get()
            this.url = AppUsageUploader.buildUrl(SettingsProvider.settings)
            this.targetId = targetId

            this.store = AppUsage.usageStore
            this.currentStoreDate = this.store.getCurrentDate()
            this.currentStoreAppVersions = if (this.currentStoreDate != null) store.getAppVersions(this.targetId, this.currentStoreDate) ?: emptyList() else emptyList()

            // No secondary store is set; only the current store's date and versions are uploaded.
            this.secondaryStore = null
            this.secondaryDate = null
            this.secondaryFiles = emptyList()
        }

    private fun reportProgress(percent: Int) {
        // setProgress is suspending, so this call blocks until the progress is set, keeping
        // updates in order and complete before doWork returns.
        runBlocking {
            setProgress(workDataOf(Pair("progress.usage.upload", percent)))
        }
    }

    /**
     * Posts one file as the multipart form field "file" and returns Success only for HTTP 200 or
     * 201.
     */
    private fun requestUpload(
        uploadParam: AppUsageUploader.UploadTarget,
        snapshot: UsageSnapshot,
        file: File
    ): ServiceResult<Boolean> {
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addPart(
                headers = Headers.headersOf(
                    "Content-Disposition",
                    "form-data; name=\"file\"; filename=\"${file.name}\""
                ),
                body = ProgressRequestBody(file, "text/plain".toMediaTypeOrNull()) {
                    // The request body reports upload progress as it is sent, and each value is
                    // forwarded to the worker's progress.
                    reportProgress(it)
                }
            ).build()

        val request = Request.Builder()
            .url(uploadParam.url)
            .post(requestBody)
            .build()

        // A silent upload goes through newTaggedCall; otherwise a plain call is made on the same
        // client.
        val call = if (uploadParam.uploaded) uploadParam.client.newTaggedCall(request) else uploadParam.client.newCall(
            request
        )
        return call.execute().use { response ->
            val result = when (response.code) {
                in 200..201 -> {
                    // Records are cleared and the usage date recorded only after the server
                    // accepts the file, so a rejected upload keeps its data.
                    snapshot.clearRecords()
                    UsagePrefs.recordUsageDate(appContext)
                    ServiceResult.Success(true)
                }
                else -> {
                    ServiceResult.Failure(message = response.getBodyOrMessage())
                }
            }

            // The file is deleted after success and failure alike; uploadAllVersions rewrites it
            // from the snapshot before each post.
            if (!file.delete()) {
                logger.warn("Failed to delete usage upload file after upload.")
            }

            result
        }
    }

    /**
     * Versions are uploaded in list order. A Failure result raises IllegalStateException through
     * error(), which skips the remaining versions and lands in doWork's generic catch.
     */
    @Throws(SDKExceptions.EmptyUsageUploadException::class, IOException::class)
    private fun uploadAllVersions(param: AppUsageUploader.UploadTarget) {
        param.currentStoreAppVersions.forEach { version ->
            val snapshot = param.store.getSnapshot(
                param.targetId, param.currentStoreDate, version
            )
            // Whether the store is the automatic usage store decides the flag passed to getJson.
            val isCurrentStoreAnonymous = param.store.getName() == "SAP_AUTOMATIC_USAGE_STORE"
            val uploadFile = snapshot.defaultFile
            // A null JSON for any version aborts the whole run as an empty upload.
            val content = snapshot.getJson(isCurrentStoreAnonymous) ?: throw SDKExceptions.EmptyUsageUploadException
            AppUsageUploader.writeJsonToFile(uploadFile, content)

            val result = requestUpload(param, snapshot, uploadFile)
            if (result is ServiceResult.Failure) {
                error(result.message)
            }
        }
    }
}
