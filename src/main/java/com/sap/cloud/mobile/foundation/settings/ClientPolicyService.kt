package com.sap.cloud.mobile.foundation.settings

import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import com.sap.cloud.mobile.foundation.common.toErrorResult
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import com.sap.cloud.mobile.foundation.settings.policies.AbstractSettingsEntity
import com.sap.cloud.mobile.foundation.settings.policies.BasePolicy
import com.sap.cloud.mobile.foundation.settings.policies.ClientPolicies
import com.sap.cloud.mobile.foundation.settings.policies.SettingsTarget
import com.sap.cloud.mobile.foundation.usage.PlatformInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.HttpURLConnection

class ClientPolicyService(
    private val target: SettingsTarget? = SettingsTarget.USER,
    private val callback: ResponseCallback<ClientPolicies>? = null
) : ServiceWorker() {

    companion object {
        /**
         * The two output keys are read back from the work's output data below, so the worker has
         * to write its result under exactly these names.
         */
        private const val TAG_CLIENT_POLICY_WORKER = "tag.client.policy.worker"
        internal const val INPUT_CLIENT_POLICY_TARGET = "worker.input.client.policy.target"
        internal const val OUTPUT_CLIENT_POLICY_DATA = "worker.client.policy.data"
        internal const val OUTPUT_CLIENT_POLICY_ERROR = "worker.client.policy.error"
    }

    /**
     * Enqueue a client policy retrieval work in the background.
     *
     *  @param callback receives the retrieved client policies.
     */
    private fun enqueueAutoRetrieve(callback: ResponseCallback<ClientPolicies>) {
        // Throws IllegalStateException when no application is attached, so this must only run
        // after initialization.
        check(hasApplication()) { "ClientPolicyService is not initialized yet." }

        val inputData = Data.Builder()
            .put(INPUT_CLIENT_POLICY_TARGET, target?.name)
            .build()

        val retrieveWork = OneTimeWorkRequest.Builder(ClientPoliciesWorker::class.java)
            .setInputData(inputData)
            .addTag(TAG_CLIENT_POLICY_WORKER)
            .build()

        // A SUCCEEDED state with no data string, or a FAILED state with no error string, maps to
        // null, the same as every non-finished state.
        enqueueWork(application, retrieveWork, callback, TAG_CLIENT_POLICY_WORKER) { workInfo ->
            when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> workInfo.outputData.getString(OUTPUT_CLIENT_POLICY_DATA)
                    ?.let { ServiceResult.Success(ClientPolicies.fromJson(it)) }
                WorkInfo.State.FAILED -> workInfo.outputData.getString(OUTPUT_CLIENT_POLICY_ERROR)
                    ?.let { ServiceResult.Failure(it) }
                else -> null
            }
        }
    }

    /**
     * Called when ServiceWorker detected service state change.
     */
    override fun onStateChanged(state: ServiceState) {
        if (!isServiceReady) return

        // Without a callback nothing is ever retrieved automatically, because the result would
        // have no receiver.
        if (!hasApplication() || callback == null) return

        when (state) {
            is ServiceState.AuthenticationChange -> {
                val e = state
                if (!e.authenticated) {
                    // After logout, pending or running retrieval work is cancelled and nothing new
                    // is enqueued.
                    WorkManager.getInstance(application).cancelAllWorkByTag(TAG_CLIENT_POLICY_WORKER)
                    return
                }
            }
            is ServiceState.OnFrontChange -> {
                val e = state
                // Moving to the background does nothing; only coming to the front triggers a
                // retrieval.
                if (!e.onFront) {
                    return
                }
            }
            else -> {
                // Other state changes are handled by the base class.
                super.onStateChanged(state)
                return
            }
        }
        // Reached only for an authenticated change or a move to the front.
        enqueueAutoRetrieve(callback)
    }

    internal fun buildPolicyUrl(target: SettingsTarget): String {
        val params = SettingsProvider.getSettings()
        // Only one trailing slash is removed: "base/" becomes "base", but "base//" becomes
        // "base/".
        val baseUrl = if (params.backendUrl.endsWith('/')) {
            // Strip the trailing '/'
            params.backendUrl.dropLast(1)
        } else {
            params.backendUrl
        }
        // The appId appears twice. With target USER the path ends in
        // "/application/<appId>/currentuser".
        val url = "$baseUrl/mobileservices/application/${params.appId}/Storage/v1/runtime/application/${params.appId}" +
            when (target) {
                SettingsTarget.DEVICE -> "/device/${params.deviceId}"
                SettingsTarget.APPLICATION -> "/global"
                SettingsTarget.USER -> "/currentuser"
            }
        return url
    }

    /**
     * Delete an existing client policy.
     *
     * @param policyId
     *     The unique id of a client policy to be deleted.
     * @param target
     *     Defines the scope where the client policy is stored.
     * @return
     *     result of policy deletion.
     */
    internal suspend fun deletePolicy(policyId: String, target: SettingsTarget): ServiceResult<Any?> {
        return withContext(Dispatchers.IO) {
            // This is checked on the IO dispatcher and reported as a Failure result; the call
            // never throws when the service is not ready.
            if (!isServiceReady) {
                return@withContext ServiceResult.Failure("Settings parameter, or http client not ready, or authenticated yet.")
            }
            // The policy id is appended as one more path segment after the target suffix.
            val policyUrl = buildPolicyUrl(target) + "/" + policyId
            val request = Request.Builder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("SAP-MS-OS-Version", PlatformInfo.getOsVersion())
                .url(policyUrl)
                .delete()
                .build()
            try {
                // Every exception, whether from the network, a non-success status or the throw
                // below, is caught and mapped to a ServiceResult, so callers get a result rather
                // than a throw.
                ClientProvider.get().newCall(request).execute().use { response ->
                    if (response.isSuccessful) ServiceResult.Success(null)
                    else throw IllegalStateException("${response.code}: ${response.getBodyOrMessage()}")
                }
            } catch (e: Exception) {
                e.toErrorResult()
            }
        }
    }

    /**
     * Delete an existing client policy and notify the response callback.
     *
     * @param policyId
     *     The unique id of a client policy to be deleted.
     * @param target
     *     Defines the scope where the client policy is stored.
     * @param callback
     *     A policy callback to receive result object describing result of policy deletion.
     */
    private suspend fun deletePolicyAndNotify(policyId: String, target: SettingsTarget, callback: ResponseCallback<Any?>) {
        // deletePolicy reports failures as a result, so the callback receives both success and
        // failure.
        callback.onResult(deletePolicy(policyId, target))
    }

    /**
     * Retrieve all client policies.
     *
     * @param target
     *     Defines the scope where the client policies are retrieved.
     * return
     *     ServiceResult of ClientPolicies: ServiceResult.Success or ServiceResult.Failure
     */
    internal suspend fun retrieveClientPolicies(target: SettingsTarget): ServiceResult<ClientPolicies> {
        return withContext(Dispatchers.IO) {
            if (!isServiceReady) {
                return@withContext ServiceResult.Failure("Settings parameter, or http client not ready, or authenticated yet.")
            }

            val clientPolicyUrl = buildPolicyUrl(target) + "/" +
                    BasePolicy.pathFor(ClientPolicies::class)

            val request = Request.Builder()
                .url(clientPolicyUrl)
                .get()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("SAP-MS-OS-Version", PlatformInfo.getOsVersion())
                .build()

            try {
                ClientProvider.get().newCall(request).execute().use { response ->
                    when (response.code) {
                        // Only exactly 200 counts as success; any other status, including other
                        // 2xx codes, is turned into an error result.
                        200 -> {
                            val body = response.body ?: throw IllegalStateException("Invalid response body from server.")
                            // A parse failure throws inside the try, so it also becomes an error
                            // result instead of escaping.
                            ServiceResult.Success(ClientPolicies.fromJson(body.string()))
                        }
                        else -> throw IllegalStateException("${response.code} : ${response.getBodyOrMessage()}")
                    }
                }
            } catch (e: Exception) {
                e.toErrorResult()
            }
        }
    }

    /**
     * Retrieve all client policies and notify the response callback.
     *
     * @param target
     *     Defines the scope where the client policies are retrieved.
     * @param callback
     *     A policy callback to receive result object describing localized policies.
     */
    private suspend fun retrieveClientPoliciesAndNotify(target: SettingsTarget, callback: ResponseCallback<ClientPolicies>) {
        callback.onResult(retrieveClientPolicies(target))
    }

    /**
     * Update the specified policy.
     *
     * @param target
     *     Defines the scope where the policy is stored.
     * @param policy
     *     the policy to be stored.
     * @return
     *     ServiceResult of policy describing the policy on succeed, or error on failure.
     *
     */
    internal suspend fun <T : AbstractSettingsEntity> updatePolicy(policy: T, target: SettingsTarget): ServiceResult<T> {
        return withContext(Dispatchers.IO) {
            if (!isServiceReady) {
                return@withContext ServiceResult.Failure("Settings parameter, or http client not ready, or authenticated yet.")
            }

            val clientPolicyUrl = buildPolicyUrl(target) + "/" + policy.policyType
            var request = Request.Builder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("SAP-MS-OS-Version", PlatformInfo.getOsVersion())
                .url(clientPolicyUrl)
                .put(policy.describe().toRequestBody("application/json".toMediaTypeOrNull()))
                .build()

            // Any PUT status other than 204, including 200, triggers a POST to the same URL. The
            // first response stays open until the POST completes, because the POST runs inside its
            // use block.
            try {
                ClientProvider.get().newCall(request).execute().use { response ->
                    // Fall back to POST when the PUT did not return 204
                    if (response.code != HttpURLConnection.HTTP_NO_CONTENT) {
                        request = Request.Builder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type", "application/json")
                            .addHeader("SAP-MS-OS-Version", PlatformInfo.getOsVersion())
                            .url(clientPolicyUrl)
                            .post(policy.describe().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                            .build()
                        ClientProvider.get().newCall(request).execute().use { secondResponse ->
                            if (!secondResponse.isSuccessful)
                                // Only a failed POST is an error. A failed PUT is never reported
                                // as long as the POST succeeds.
                                throw IllegalStateException("Failed to update client policy:  ${secondResponse.getBodyOrMessage()}")
                        }
                    }
                }
                // Success carries the policy that was passed in; no response body is read on
                // either path.
                ServiceResult.Success(policy)
            } catch (e: Exception) {
                e.toErrorResult()
            }
        }
    }

    /**
     * Update the specified policy and notify the response callback.
     *
     * @param target
     *     Defines the scope where the policy is stored.
     * @param policy
     *     the policy to be stored.
     * @param callback
     *     A policy callback to receive result object describing stored status.
     *
     */
    private suspend fun updatePolicyAndNotify(policy: AbstractSettingsEntity, target: SettingsTarget, callback: ResponseCallback<AbstractSettingsEntity>) {
        callback.onResult(updatePolicy(policy, target))
    }
}
