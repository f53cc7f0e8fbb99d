/*
 * Turns WorkManager WorkInfo updates for a usage upload into ResponseCallback results. SUCCEEDED
 * reports true. CANCELLED or FAILED reports the worker's error message and code from its output
 * data, and every other state forwards the progress percentage. Both callback and onProgress are
 * set after construction, and while either is null its updates are dropped.
 */
package com.sap.cloud.mobile.foundation.usage

import androidx.work.WorkInfo
import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCodeKt

internal class InternalUploadCallback : (WorkInfo) -> Unit {
    var callback: ResponseCallback<Boolean>? = null
    var onProgress: ((Int) -> Unit)? = null

    override fun invoke(p1: WorkInfo) {
        handleWorkInfo(p1)
    }

    private fun handleWorkInfo(workInfo: WorkInfo) {
        val state = workInfo.state
        if (state == WorkInfo.State.SUCCEEDED) {
            callback?.onResult(ServiceResult.Success(true))
        } else if (WorkInfo.State.CANCELLED in listOf(state) ||
            WorkInfo.State.FAILED in listOf(state)
        ) {
            // When the worker wrote no message, the state name is used, for example "Usage upload
            // CANCELLED".
            val message = workInfo.outputData.getString("usage.upload.worker.error")
                ?: "Usage upload ${state.name}"
            // A missing code reads as -1 before fromCode maps it.
            val code = workInfo.outputData.getInt("usage.upload.worker.error.code", -1)
            callback?.onResult(ServiceResult.Failure(message, ServiceErrorCodeKt.fromCode(code)))
        } else {
            val progress = workInfo.progress.getInt("progress.usage.upload", 0)
            onProgress?.invoke(progress)
        }
    }
}
