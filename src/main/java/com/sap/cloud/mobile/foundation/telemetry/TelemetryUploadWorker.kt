/*
 * Uploads the stored telemetry records for one date as JSON to the backend's client usage endpoint
 * from a WorkManager coroutine job, and removes the records once the server accepts them. doWork
 * picks the date, loads and encodes the records, builds the POST with createRequest and runs it on
 * a cookie-less copy of the shared client. Any exception thrown on this path becomes a retry.
 */
package com.sap.cloud.mobile.foundation.telemetry

import com.sap.cloud.mobile.foundation.common.newTaggedCall
import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.PlaceholderTwo
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import org.slf4j.LoggerFactory
import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import telemetrydata.TelemetryRequestTag
import telemetrydata.TelemetryStore
import java.util.Date

/**
 * Worker class responsible for uploading given telemetry data.
 */
class TelemetryUploadWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Built from the shared client but with NO_COOKIES, so telemetry uploads neither send nor keep
     * cookies.
     */
    private val httpClient = ClientProvider.get().newBuilder().cookieJar(CookieJar.NO_COOKIES).build()

    companion object {
        private val logger = LoggerFactory.getLogger(TelemetryUploadWorker::class.java)
    }

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so attempts 0, 1 and 2 run, and the fourth start fails
        // without uploading.
        if (runAttemptCount > 2) {
            logger.info("Telemetry upload retried too many times.")
            return Result.failure()
        }

        val date = inputData.getString("telemetry.upload.date") ?: TelemetryStore.dateFormat.format(Date())
        return try {
            val data = TelemetryStore.loadRecords(date) ?: throw IllegalStateException("No telemetry data to upload.")
            val json = data.toJson()

            // An empty encoding leaves nothing to send, so the records are cleared and the job
            // succeeds without a request.
            if (json.isEmpty()) {
                data.removeRecords()
                return Result.success()
            }

            val request = createRequest(json)
            httpClient.newTaggedCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IllegalStateException(response.getBodyOrMessage().toString())
                }
                logger.info("Successfully upload telemetry data and remove records.")
                // Records are removed only after a successful response, so a failed POST keeps
                // them for the retry.
                data.removeRecords()
            }
            return Result.success()
        } catch (e: Exception) {
            logger.error( "Failed to upload telemetry: ${e.message}")
            Result.retry()
        }
    }

    private fun createRequest(content: String): Request {
        val settings = SettingsProvider.get()
        // Appends the fixed path segments to the configured backend URL; a malformed URL throws
        // inside doWork's try and leads to a retry.
        val url = settings.backendUrl.toHttpUrl().newBuilder()
            .addPathSegments("mobileservices/service-key/telemetry/v1/runtime/clientusage")
            .build()
        val body = content.toRequestBody("application/json".toMediaTypeOrNull())
        return Request.Builder()
            .tag(TelemetryRequestTag::class.java, TelemetryRequestTag())
            .tag(PlaceholderTwo::class.java, PlaceholderTwo())
            .url(url)
            .post(body)
            .build()
    }
}
