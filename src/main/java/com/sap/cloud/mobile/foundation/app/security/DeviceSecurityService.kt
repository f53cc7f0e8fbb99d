package com.sap.cloud.mobile.foundation.app.security

import com.sap.cloud.mobile.foundation.common.newTaggedCall
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A ServiceWorker that reports the device root status when the security policy asks for it.
 */
class DeviceSecurityService : ServiceWorker() {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(DeviceSecurityService::class.java)
    }

    /**
     * Called when the service state changes.
     *
     * If the new state is ClientPolicyRetrieved, it checks the device security policy and reports the device root status if required.
     * Otherwise, it calls the super implementation.
     *
     * @param state The new state of the service.
     */
    override fun onStateChanged(state: ServiceState) {
        when (state) {
            is ServiceState.ClientPolicyRetrieved -> {
                // Only "report" starts a report; any other value, including null, does nothing,
                // and this state is not passed to super.
                when (state.policy.securityPolicy?.jailbrokenDevices) {
                    "report" -> {
                        // onStateChanged returns without waiting; the network call itself moves to
                        // Dispatchers.IO inside reportDeviceRootStatus.
                        MainScope().launch {
                            when (val result = reportDeviceRootStatus()) {
                                is ServiceResult.Success -> {
                                    logger.debug("successfully report device root status.")
                                }

                                is ServiceResult.Failure -> {
                                    logger.error("failed to report device root status: ${result.message}")
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                super.onStateChanged(state)
            }
        }
    }

    /**
     * Checks if the device is rooted.
     *
     * @return A boolean indicating whether the device is rooted.
     */
    fun isDeviceRooted(): Boolean {
        val rootBeer = com.scottyab.rootbeer.RootBeer(application)
        return rootBeer.isRooted()
    }

    /**
     * Reports the device root status to the mobile services backend.
     *
     * @return A ServiceResult<Boolean> indicating whether the report was successful.
     */
    suspend fun reportDeviceRootStatus(): ServiceResult<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val settings = SettingsProvider.get()
                // For example
                // <backendUrl>/mobileservices/Storage/v1/runtime/device/<deviceId>/deviceSecurity.
                val url = "${settings.backendUrl}/mobileservices/Storage/v1/runtime/device/${settings.deviceId}/deviceSecurity"
                // %b writes the Boolean as true or false, giving for example {"compromised" :
                // true}.
                val content = String.format("{\"compromised\" : %b}", isDeviceRooted())
                val body = content.toRequestBody("application/json".toMediaTypeOrNull())
                val request = Request.Builder()
                    .url(url)
                    .post(body)
                    .build()
                val call = ClientProvider.get().newTaggedCall(request)
                // execute blocks until the response arrives, which is why this runs on
                // Dispatchers.IO.
                val response = call.execute()
                // use closes the response on both the success and the failure branch.
                response.use {
                    if (it.isSuccessful) {
                        ServiceResult.Success(true)
                    } else {
                        // A status outside 200..299 yields the response's reason phrase as the
                        // failure message.
                        ServiceResult.Failure(it.message)
                    }
                }
            } catch (e: Exception) {
                // Any exception, from reading settings through the call, becomes a Failure; a null
                // message becomes the text "null".
                ServiceResult.Failure(e.message.toString())
            }
        }
    }
}
