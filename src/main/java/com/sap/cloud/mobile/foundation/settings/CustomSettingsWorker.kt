package com.sap.cloud.mobile.foundation.settings

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.settings.policies.CustomSettingsEntity
import com.sap.cloud.mobile.foundation.settings.policies.SettingsTarget

/**
 * Loads the raw custom settings of the target and key path in the input data for
 * [CustomSettingsService] and puts their JSON, or the error, into the output data.
 */
class CustomSettingsWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val target = inputData.getString("worker.input.client.policy.target")?.let { SettingsTarget.valueOf(it) } ?: SettingsTarget.USER
        val keyPath = inputData.getString("worker.custom.settings.key.path.data")
            ?: return Result.failure(workDataOf("worker.client.policy.error" to "No custom settings key path."))
        return when (val result = CustomSettingsService<CustomSettingsEntity>().loadCustomSettings(target, keyPath)) {
            is ServiceResult.Success -> Result.success(workDataOf("worker.client.policy.data" to result.data))
            is ServiceResult.Failure -> Result.failure(workDataOf("worker.client.policy.error" to result.message))
        }
    }
}
