/*
 * Uploads a generated log file directly over HTTP, not through the WorkManager queue that
 * LoggingService.internalUpload uses, and reports the outcome. The file is built from the
 * service's current policy, and the request is sent on the IO dispatcher with the client from
 * ClientProvider. After the request is sent, results go to the callback on the main dispatcher.
 */
package com.sap.cloud.mobile.foundation.logging

import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.toErrorResult
import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// see LoggingService.upload
private class UploadLambda(private val uploadType: LogUploadType?, private val service: LoggingService, private val callback: ResponseCallback<Boolean>?, private val onProgress: ((Int) -> Unit)?) {

    suspend operator fun invoke() {
        val logUploadType = uploadType ?: LogUploadType.DEFAULT
        val logFile: File
        try {
            logFile = LogUploaderUtil.generateLogFileToUpload(service.policy, logUploadType)
        } catch (exception: Exception) {
            // A failure to build the file is reported in the caller's own context, before any
            // progress value is sent.
            callback?.onResult(exception.toErrorResult(service.application))
            return
        }
        withContext(Dispatchers.IO) {
            try {
                onProgress?.invoke(0)
                val request = LogUploaderUtil.prepareUploadRequest(logFile, onProgress )
                val client = ClientProvider.get()
                val response = client.newCall(request).execute()

                // use closes the response on both branches; success deletes the file, while a
                // non-success status renames it with a .failed suffix, which onStopped's .log
                // cleanup leaves in place.
                response.use {
                    if (it.isSuccessful) {
                        logFile.delete()
                        onProgress?.invoke(100)
                        withContext(Dispatchers.Main) {
                            callback?.onResult(ServiceResult.Success(true))
                        }
                    } else {
                        logFile.renameTo(File(logFile.absolutePath + ".failed"))
                        onProgress?.invoke(100)
                        withContext(Dispatchers.Main) {
                            callback?.onResult(ServiceResult.Failure(it.message))
                        }
                    }
                }
            } catch (exception: Exception) {
                // An exception while preparing or sending also renames the file with .failed, and
                // progress still ends at 100.
                logFile.renameTo(File(logFile.absolutePath + ".failed"))
                onProgress?.invoke(100)
                withContext(Dispatchers.Main) {
                    callback?.onResult(exception.toErrorResult(service.application))
                }
            }
        }
    }
}
