/*
 * Fetches shared-device settings or an encryption key from the backend over HTTP and turns the key
 * into a hashed combined key. callApi builds the endpoint from SettingsProvider, runs a blocking
 * OkHttp GET on the IO dispatcher, parses the body into SharedDeviceSettings and turns every error
 * into ServiceResult.Failure. getCombinedEncryptionKey chains the key request with computeKeyHash.
 * onStateChanged pushes that result to resultHolder after an authentication change to
 * authenticated, if settings are ready. SettingsProvider must already hold backendUrl, appId and
 * deviceId.
 */
package com.sap.cloud.mobile.foundation.settings

import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.slf4j.LoggerFactory
import java.net.HttpURLConnection
import java.security.MessageDigest
import java.util.Base64

/**
 * The SharedDeviceService retrieves the shared device settings and the encryption key from the
 * mobile services backend. The encryption key is combined with the device ID and an optional salt
 * into a Base64 encoded SHA-256 hash.
 *
 * Use case:
 * ```
 * val sharedDeviceService = SharedDeviceService(salt = "TENANT_SPECIFIC_SALT", resultHolder = callback)
 * ```
 * @property salt An optional string that is added to the hashed data of the combined key.
 * @property resultHolder A ResponseCallback<String> that receives the combined encryption key once the
 * service is authenticated and the settings are ready.
 */
class SharedDeviceService(
    private val salt: String? = null,
    val resultHolder: ResponseCallback<String>? = null,
) : ServiceWorker() {
    companion object {
        private val logger = LoggerFactory.getLogger(SharedDeviceService::class.java)
    }

    /**
     * Base64 encoded SHA-256 hash of (encryptionKey + deviceId + salt), or of (encryptionKey + deviceId)
     * when no salt is set.
     */
    private fun computeKeyHash(
        encryptionKey: String,
    ): String {
        // A missing device ID throws here; getCombinedEncryptionKey catches it and returns it as a
        // Failure.
        val deviceId = SettingsProvider.get().deviceId
            ?: throw IllegalStateException("Device Id not set.")

        // A new MessageDigest is created on each call, so no digest state is shared between
        // concurrent calls.
        val digest = MessageDigest.getInstance("SHA-256")

        // The byte order is key, then device ID, then salt, so the same inputs always give the
        // same hash.
        return if (salt != null) {
            val result = digest.digest(
                encryptionKey.toByteArray(Charsets.UTF_8)
                    .plus(deviceId.toByteArray(Charsets.UTF_8))
                    .plus(salt.toByteArray(Charsets.UTF_8))
            )
            Base64.getEncoder().encodeToString(result)
        } else {
            val result = digest.digest(
                encryptionKey.toByteArray(Charsets.UTF_8)
                    .plus(deviceId.toByteArray(Charsets.UTF_8))
            )
            Base64.getEncoder().encodeToString(result)
        }
    }

    /**
     * Only authentication changes are handled here. When unauthenticated, or when settings are not
     * ready or resultHolder is null, nothing is delivered and nothing is retried.
     */
    override fun onStateChanged(state: ServiceState) {
        if (state is ServiceState.AuthenticationChange) {
            if (state.authenticated) {
                // Make sure the SettingsProvider has the settings for access configured
                if (ServiceStateHub.settingsReady && resultHolder != null) {
                    // A new MainScope is started per event, so the callback runs on the main
                    // thread while the network work moves to IO inside getCombinedEncryptionKey.
                    MainScope().launch {
                        resultHolder.onResult(getCombinedEncryptionKey())
                    }
                }
            }
        } else {
            // Every state other than an authentication change goes to the base ServiceWorker
            // handling.
            super.onStateChanged(state)
        }
    }

    private suspend fun callApi(type: SharedDeviceApiType): ServiceResult<SharedDeviceSettings> {
        return withContext(Dispatchers.IO) {
            val settings = SettingsProvider.get()
            // One trailing slash is dropped before appending, so base "b/" with appId "A" gives
            // "b/mobileservices/application/A/Storage/v1/runtime/application/A/device/fetchEncryptionKey"
            // for the key type.
            val trimUrl = settings.backendUrl.let { if (it.endsWith('/')) it.dropLast(1) else it }.plus("/mobileservices/application/")
                    .plus(settings.appId)
                    .plus("/Storage/v1/runtime/application/")
                    .plus(settings.appId)
                    .plus(if(type == SharedDeviceApiType.SETTINGS) "/global/mobileservices/settingsExchange/sharedDevices" else "/device/fetchEncryptionKey")
            try {
                val request = Request.Builder().url(url = trimUrl)
                    .get()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .build()

                // execute() blocks, which is why the whole call is wrapped in Dispatchers.IO.
                val response = ClientProvider.get().newCall(request).execute()

                // use closes the response on both the success return and the thrown error.
                response.use {
                    if (it.code == HttpURLConnection.HTTP_OK) {
                        val body = it.body ?: throw IllegalStateException("Invalid response body from server.")
                        return@withContext ServiceResult.Success(SharedDeviceSettings.createFromJsonString(body.string()))
                    }
                    // Any non-200 status becomes an exception carrying the code and body text,
                    // which the catch below turns into a Failure.
                    throw IllegalStateException(it.code.toString() + " : " + it.getBodyOrMessage())
                }

            } catch (ex: Exception) {
                // Parse errors, network errors and status errors all end up here as a logged
                // Failure. A null message becomes "Unknown error".
                val msg = ex.message ?: "Unknown error"
                logger.error(msg)
                return@withContext ServiceResult.Failure(msg)
            }
        }
    }

    suspend fun getCombinedEncryptionKey(): ServiceResult<String> {
        return withContext(Dispatchers.IO) {
            try {
                // A success with no encryptionKey in the parsed settings is reported as a Failure,
                // not as a hash of nothing.
                when (val encryptionKeyResult = retrieveEncryptionKey()) {
                    is ServiceResult.Success -> encryptionKeyResult.data?.encryptionKey?.let { encryptionKey -> ServiceResult.Success(computeKeyHash(encryptionKey)) }
                        ?: ServiceResult.Failure("Failed to retrieve encryption key")
                    else -> {
                        // Any result that is not a Success is treated as a Failure, and its
                        // message is logged and forwarded unchanged.
                        val message = (encryptionKeyResult as ServiceResult.Failure<SharedDeviceSettings>).message
                        logger.warn(message)
                        ServiceResult.Failure(message)
                    }
                }
            } catch (ex: Exception) {
                // This catches exceptions from computeKeyHash, such as a missing device ID.
                val msg = ex.message ?: "Unknown error"
                logger.error(msg)
                ServiceResult.Failure(msg)
            }
        }
    }

    /**
     * Returns the raw settings object. Only getCombinedEncryptionKey hashes the key.
     */
    suspend fun retrieveEncryptionKey(): ServiceResult<SharedDeviceSettings> {
        return callApi(SharedDeviceApiType.ENCRYPTION_KEY)
    }

    /**
     * Uses the same request and error path as the key call, only with the settings endpoint
     * suffix.
     */
    suspend fun retrieveSharedDeviceSettings(): ServiceResult<SharedDeviceSettings> {
        return callApi(SharedDeviceApiType.SETTINGS)
    }
}
