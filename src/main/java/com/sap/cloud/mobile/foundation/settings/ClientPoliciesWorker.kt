/*
 * Runs client-policy retrieval as background work: reads the target name from the input data,
 * calls ClientPolicyService, and maps success or failure to the work result with the policies'
 * JSON or the error message under the service's output keys.
 */
package com.sap.cloud.mobile.foundation.settings

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.settings.ClientPolicyService.Companion.INPUT_CLIENT_POLICY_TARGET
import com.sap.cloud.mobile.foundation.settings.ClientPolicyService.Companion.OUTPUT_CLIENT_POLICY_DATA
import com.sap.cloud.mobile.foundation.settings.ClientPolicyService.Companion.OUTPUT_CLIENT_POLICY_ERROR
import com.sap.cloud.mobile.foundation.settings.policies.SettingsTarget

/**
 * Retrieves the client policies of the target in the input data for [ClientPolicyService] and
 * puts their JSON, or the error, into the output data.
 */
class ClientPoliciesWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // A missing target defaults to USER; a name matching no SettingsTarget makes valueOf throw
        // IllegalArgumentException, so the work ends with that exception rather than an error
        // output.
        val target = inputData.getString(INPUT_CLIENT_POLICY_TARGET)?.let { SettingsTarget.valueOf(it) } ?: SettingsTarget.USER
        return when (val result = ClientPolicyService().retrieveClientPolicies(target)) {
            is ServiceResult.Success -> Result.success(workDataOf(OUTPUT_CLIENT_POLICY_DATA to result.data.toString()))
            is ServiceResult.Failure -> Result.failure(workDataOf(OUTPUT_CLIENT_POLICY_ERROR to result.message))
        }
    }
}
