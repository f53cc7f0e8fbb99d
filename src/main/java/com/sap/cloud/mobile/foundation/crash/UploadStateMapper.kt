/*
 * Turns the WorkInfo of a CrashUploadWorker into a ServiceResult, and returns null while the work
 * has no final result.
 */
package com.sap.cloud.mobile.foundation.crash

import androidx.work.WorkInfo
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult

/**
 * Maps Worker state to upload result.
 */
internal object UploadStateMapper : (WorkInfo) -> ServiceResult<Int>? {
    override fun invoke(workerState: WorkInfo): ServiceResult<Int>? {
        return when (workerState.state) {
            WorkInfo.State.SUCCEEDED -> {
                // A missing count reads as 0.
                ServiceResult.Success(workerState.outputData.getInt(CrashService.CrashUploadWorker.RETURN_DATA, 0))
            }
            WorkInfo.State.FAILED -> {
                // A failed worker that has no error string also maps to null.
                workerState.outputData.getString(CrashService.CrashUploadWorker.RETURN_ERROR)?.let {
                    ServiceResult.Failure(it)
                }
            }
            else -> {
                null
            }
        }
    }
}
