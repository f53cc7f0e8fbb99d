/*
 * Downloads one client resource bundle inside a WorkManager coroutine worker and stores it in the
 * app's private files directory. doWork reads the bundle JSON, an overwrite flag and a target file
 * name from the input data. It asks ClientResourceService for the bytes and passes them to
 * saveFile. The outcome is reported through the worker result: the saved file name on success, or
 * an error message on download or save failure.
 */
package com.sap.cloud.mobile.foundation.clientresources

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import org.slf4j.LoggerFactory
import java.io.File
import java.io.IOException

/**
 * Coroutine worker for downloading one single client resource bundle
 *
 */
class ClientResourceDownloadWorker(appContext: Context, params: WorkerParameters)
    : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // If the bundle key is absent, resourceBundle stays null and null is passed to the
        // download call.
        val resourceBundle = inputData.getString(
            "worker_input_data_resource_bundle"
        )?.let { ClientResourceBundle.fromJson(it) }
        // Overwrite defaults to true, so an existing file is replaced unless the caller sets
        // false.
        val overwrite = inputData.getBoolean(
            "worker_input_data_overwrite", true
        )
        val fileName = inputData.getString(
            "worker_input_data_file_name"
        )
            ?: "example_client_resource_temp.dat"

        val clientResourceService = ClientResourceService()

        val result = clientResourceService.downloadClientResource(resourceBundle)
        return when (result) {
            is ServiceResult.Success -> {
                try {
                    // Every exception here maps to the same failure message, including the
                    // existing-file IllegalStateException and a null data payload.
                    WorkerCompanion.saveFile(applicationContext, result.data!!, fileName, overwrite)

                    // On success, return the name of the saved file
                    Result.success(
                        workDataOf("worker.resource.download.data" to fileName)
                    )
                } catch (ex: Exception) {
                    logger.error("Saving file error: ${ex.message}")
                    Result.failure(
                        workDataOf(
                            "worker.resource.download.error" to
                                "File already exists or cannot be overwritten."
                        )
                    )
                }
            }
            is ServiceResult.Failure -> {
                // The service's failure message is passed through unchanged.
                Result.failure(
                    workDataOf(
                        "worker.resource.download.error" to
                            result.message
                    )
                )
            }
        }
    }

    companion object WorkerCompanion {
        @Throws(IOException::class)
        fun saveFile(applicationContext: Context, data: ByteArray, fileName: String, overwrite: Boolean) {
            val file = File(applicationContext.filesDir, fileName)

            // When overwrite is false, an existing file makes this throw before it is touched.
            // Otherwise the file is deleted first, and the delete result is ignored.
            if (file.exists() && !overwrite) {
                throw IllegalStateException("File already exists: $fileName")
            } else {
                file.delete()
            }

            // openFileOutput writes into the same filesDir the File above points at. The use call
            // closes the stream even if the write throws.
            applicationContext.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                it.write(data)
            }
        }

        private val logger = LoggerFactory.getLogger(ClientResourceDownloadWorker::class.java)
    }
}
