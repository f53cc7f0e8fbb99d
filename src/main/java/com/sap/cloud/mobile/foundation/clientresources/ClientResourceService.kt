package com.sap.cloud.mobile.foundation.clientresources

import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker

import java.net.URI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Request

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service to manage client-side resources.
 *
 * If it is constructed with `callback` argument, it will automatically download latest
 * client side resources, and return them back via the callback.
 *
 * @constructor create service instance.
 * @param callback optional call back for receiving refreshed client resource bundle.
 */
class ClientResourceService(private val callback: ResponseCallback<ByteArray>? = null) : ServiceWorker() {

    companion object {
        private val log: Logger = LoggerFactory.getLogger(ClientResourceService::class.java)
    }

    // Enqueue the download
    private fun enqueueDownload(callback: ResponseCallback<ByteArray>, bundle: ClientResourceBundle? = null) {
        // Calling this before an application is attached throws instead of queueing work.
        if (!hasApplication()) {
            throw IllegalStateException("ClientResourceBundleService is not initialized yet.")
        }
        val constraints = Constraints.Builder().setRequiredNetworkType(getNetworkType("clientResource")).build()
        val workRequest = OneTimeWorkRequestBuilder<ClientResourceDownloadWorker>()
            .addTag("tag_worker_resource_download").setConstraints(constraints)
            .setInputData(buildWorkerInputData(bundle)).build()
        enqueueWork(application, workRequest, callback, "tag_worker_resource_download") { workInfo ->
            // read output data map from work info and convert to server result
            when (workInfo.state) {
                // The worker hands back a file name, not the bytes, so the content is read from
                // app storage here; if the key is absent the mapping yields null, just as for
                // states that are not finished.
                WorkInfo.State.SUCCEEDED -> workInfo.outputData.getString("worker.resource.download.data")?.let {
                    ServiceResult.Success(readAndDeleteFile(it))
                }
                WorkInfo.State.FAILED -> workInfo.outputData.getString("worker.resource.download.error")?.let {
                    ServiceResult.Failure(it)
                }
                else -> null
            }
        }
    }

    // Build input data for worker to retrieve client resource bundle from backend
    private fun buildWorkerInputData(
        bundle: ClientResourceBundle? = null,
        fileName: String? = null,
        overwrite: Boolean = true
    ): Data {
        // Overwrite is always sent, while bundle and file name are added only when non-null, so
        // the worker sees those keys missing rather than null.
        val params = mutableListOf<Pair<String, Any?>>(
            "worker_input_data_overwrite" to overwrite
        ).apply {
            bundle?.let { bundle ->
                add("worker_input_data_resource_bundle" to bundle.toString())
            }
            fileName?.let { fileName ->
                add("worker_input_data_file_name" to fileName)
            }
        }

        return Data.Builder().apply {
            for (param in params) {
                put(param.first, param.second)
            }
        }.build()
    }

    // Read the persisted resource file and delete it
    private fun readAndDeleteFile(fileName: String): ByteArray {
        // openFileInput throws when the file is missing. Because the file is deleted right after
        // reading, a second read of the same name fails.
        val bytes = application.openFileInput(fileName).use { it.readBytes() }
        // A failed delete only skips the log line; the bytes are still returned.
        if (application.deleteFile(fileName)) {
            log.debug("Template file deleted: $fileName")
        }
        return bytes
    }

    // Build bundle url from settings parameter
    private fun buildBundleUrl(bundle: ClientResourceBundle? = null): String {
        val settings = SettingsProvider.get()
        val backendUrl = URI.create(settings.backendUrl)
        val path = StringBuilder().apply {
            // With appId "a1", bundle name "b" and version "2", the path ends in
            // ".../runtime/bundle/application/a1/bundle/b/version/2".
            append("/mobileservices/application/${settings.appId}/bundles/v1/runtime/bundle/application/${settings.appId}")
            bundle?.let {
                append("/bundle/${it.bundleName}/version/${it.bundleVersion}")
            }
        }
        // The path starts with "/", so resolve drops any path already on backendUrl and keeps only
        // its scheme and authority.
        return backendUrl.resolve(path.toString()).toString()
    }

    /**
     * Override the service for both authentication and foreground/background events
     *
     * @param state current service state.
     */
    override fun onStateChanged(state: ServiceState) {
        // Until the service is ready every state change is ignored, including the hand-off to
        // super.
        if (!isServiceReady) {
            return
        }
        // Whenever the app enters foreground, download the client resource and call the callback
        // Or if authenticated, download the client resource to fulfill any missing ones
        if (hasApplication() && callback != null) {
            // States other than front and authentication changes reach super only when an
            // application and callback are present.
            when (state) {
                is ServiceState.OnFrontChange -> {
                    // Moving to the background starts nothing.
                    if (!state.onFront) {
                        return
                    }
                    enqueueDownload(callback)
                }
                is ServiceState.AuthenticationChange -> {
                    if (state.authenticated) {
                        enqueueDownload(callback)
                    } else {
                        // On sign-out, queued downloads under both worker tags are cancelled so
                        // none runs for a signed-out user.
                        WorkManager.getInstance(application).run {
                            cancelAllWorkByTag("tag_worker_resource_download")
                            cancelAllWorkByTag("tag_worker_res_download_and_write_file")
                        }
                    }
                }
                else -> super.onStateChanged(state)
            }
        }
    }

    /**
     * Download the client resource from backend and return its byte array representation.
     *
     * @param bundle client resource bundle task, when null retrieve the default bundle.
     * @return service result of having the byte array, or failure message.
     */
    suspend fun downloadClientResource(bundle: ClientResourceBundle?): ServiceResult<ByteArray> =
        withContext(Dispatchers.IO) {
            if (!isServiceReady) {
                return@withContext ServiceResult.Failure(
                    "Settings parameter, or http client not ready, or authenticated yet."
                )
            }
            val client = ClientProvider.get()
            val request = Request.Builder().url(buildBundleUrl(bundle)).get().build()
            try {
                // use closes the response on every path. error() throws IllegalStateException,
                // which the catch below turns into a Failure, so HTTP errors never escape as
                // exceptions.
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        error("${response.code}: ${response.getBodyOrMessage()}")
                    }
                    // A missing body is a Failure, but an empty body gives Success with a
                    // zero-length array.
                    val bytes = response.body?.bytes()
                        ?: error("Empty response body.")
                    return@withContext ServiceResult.Success(bytes)
                }
            } catch (e: Exception) {
                return@withContext ServiceResult.Failure("Failed to retrieve resource bundle content: ${e.message}")
            }
        }

    /**
     * Return a list of all available client resource bundles.
     *
     * @return service result of having a list of client resource bundles, or failure message.
     */
    suspend fun retrieveResourceBundles(): ServiceResult<List<ClientResourceBundle>> =
        withContext(Dispatchers.IO) {
            if (!isServiceReady) {
                return@withContext ServiceResult.Failure(
                    "Settings parameter, or http client not ready, or authenticated yet.")
            }
            // The list endpoint is the default bundle path plus "/list".
            val url = "${buildBundleUrl()}/list"
            val request = Request.Builder().url(url).get().build()
            try {
                ClientProvider.get().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        error("${response.code}: ${response.getBodyOrMessage()}")
                    }
                    // A missing body yields an empty list as Success, not a Failure.
                    val result = response.body?.string()?.let { ClientResourceBundle.listFromJson(it).filterNotNull() } ?: emptyList()
                    return@withContext ServiceResult.Success(result)
                }
            } catch (e: Exception) {
                return@withContext ServiceResult.Failure("Failed to retrieve resource bundles: ${e.message}")
            }
        }

    /**
     * Download the client resource from backend and return its byte array representation.
     *
     * @param callback call back with service result of having the byte array, or failure message.
     * @param bundle client resource bundle task, when null retrieve the default bundle.
     */
    fun downloadClientResource(
        callback: ResponseCallback<ByteArray>,
        bundle: ClientResourceBundle? = null
    ) {
        // Run the download in a coroutine and hand the result to the callback
        CoroutineScope(Dispatchers.IO).launch {
            // The scope is not tied to the caller, so the callback runs on an IO thread and is not
            // cancelled with the caller.
            callback.onResult(downloadClientResource(bundle))
        }
    }

    /**
     * Return a list of all available client resource bundles.
     *
     * @param callback list of all available client resource bundles or failure message.
     */
    fun retrieveResourceBundles(callback: ResponseCallback<List<ClientResourceBundle>>) {
        // Run the retrieval in a coroutine and hand the result to the callback
        CoroutineScope(Dispatchers.IO).launch {
            callback.onResult(retrieveResourceBundles())
        }
    }

    /**
     * Download the client resource from backend and save it to a local file.
     *
     * @param callback call back with service result of having the file name, or failure message.
     * @param bundle client resource bundle task, when null retrieve the default bundle.
     * @param fileName client resources file name
     * @param overwrite whether an existing file with the same name is overwritten.
     */
    private fun downloadResourceToFile(
        bundle: ClientResourceBundle?,
        fileName: String,
        overwrite: Boolean,
        callback: ResponseCallback<String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Result types other than Success and Failure never invoke the callback.
            when (val resourceResult = downloadClientResource(bundle)) {
                is ServiceResult.Success -> {
                    try {
                        ClientResourceDownloadWorker.saveFile(
                            application, resourceResult.data ?: byteArrayOf(), fileName, overwrite
                        )
                        callback.onResult(ServiceResult.Success(fileName))
                    } catch (e: Exception) {
                        // Save errors, such as an existing file when overwrite is false, are
                        // reported through the callback, not thrown.
                        log.error("Failed to save client resource to local file: ${e.message}")
                        callback.onResult(ServiceResult.Failure("Failed to save client resource to local file: ${e.message}"))
                    }
                }
                is ServiceResult.Failure -> callback.onResult(ServiceResult.Failure(resourceResult.message))
                else -> Unit
            }
        }
    }
}
