package com.sap.cloud.mobile.foundation.safetynet

import android.content.SharedPreferences
import android.util.Base64
import androidx.preference.PreferenceManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.tasks.Tasks
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import com.sap.cloud.mobile.foundation.networking.InterceptorSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * <p> Create an instance of this service to run Google Android attestation to protect your backend apis.
 * The service communicates with the backend to perform following tasks:
 * 1. AttestationService gets nonce from the backend and send nonce to google with attestation data.
 * 2. AttestationService gets attestation result from google and send it to the backend for verification.
 * 3. If verified, AttestationService receives attestation token from backend and saves it.
 *
 * <p>AttestationService exposes an interceptor for you to configure your OkHttpClient.
 *
 */
class AttestationService(val duration: Duration = Duration.ofDays(7)): ServiceWorker(), InterceptorSource {
    companion object {
        private val log: Logger = LoggerFactory.getLogger(AttestationService::class.java)
    }

    /** tag to identify okhttp request or response **/
    class AttestationTag

    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(application)
    }

    // only create one attestation job at a time
    private var runningAttest: Deferred<ServiceResult<AttestationResult>>? = null
    private val lock = Any()

    /**
     * get attestation token
     *
     */
    fun getAttestationToken(): String? {
        return sharedPreferences.getString("attestation_token", null)
    }

    /**
     * get time of last attestation
     *
     */
    fun getAttestationTime(): Long {
        return sharedPreferences.getLong("attestation_time", -1)
    }

    /* request google cloud api key from backend */
    private fun fetchApiKey(): String? {
        // backend returns the api key base64 encoded and encrypted
        val settingsParameters = SettingsProvider.get()
        val url = settingsParameters.backendUrl.toHttpUrl().newBuilder().addPathSegments("mobileservices/attestation/android/apiKey").build()
        val request = Request.Builder().url(url).tag(AttestationTag::class.java, AttestationTag()).build()
        ClientProvider.get().newCall(request).execute().use { httpResponse ->

            if (!httpResponse.isSuccessful ) {
                return null
            }
            val encodedApiKey = httpResponse.body?.string() ?: return null

            // get salt factor from the response header
            val apiKeyBytes = encodedApiKey.let { Base64.decode(it, Base64.DEFAULT) }
            val deviceId = SettingsProvider.get().deviceId ?: throw IllegalStateException("device id is not set in settings parameters.")
            val saltFactor = httpResponse.header("X-SMP-SALT-FACTOR") ?: throw IllegalStateException(
                "X-SMP-SALT-FACTOR is not returned from server.")

            // decrypt
            val decryptedApiKeyBytes = decryptResponse(apiKeyBytes, deviceId, saltFactor)

            return String(decryptedApiKeyBytes)
        }
    }

    /* generate nonce bytes */
    private fun createNonceBytes(s: String): ByteArray {
        val random = SecureRandom()
        val ivBytes = ByteArray(24) // 24 random bytes
        random.nextBytes(ivBytes)
        val ipBytes = s.toByteArray()
        return ivBytes.plus(ipBytes)
    }

    /* decryption */
    private fun decryptResponse(input: ByteArray, deviceId: String, saltFactor: String): ByteArray {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        val secretBytes = messageDigest.digest((saltFactor + deviceId).toByteArray())
        val secretKeySpec = SecretKeySpec(secretBytes, 0,32, "AES")

        var ivBytes = MessageDigest.getInstance("SHA-256").digest((deviceId + saltFactor).toByteArray())
        val paramSpec = IvParameterSpec(ivBytes, 0,16)

        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, paramSpec);
        return cipher.doFinal(input)
    }

    /* run attestation */
    private suspend fun doAttest(): ServiceResult<AttestationResult> {
        return withContext(Dispatchers.Default) {
            // Check googleplay services availability
            val apiAvailable = GoogleApiAvailability.getInstance()
            val resultCode = apiAvailable.isGooglePlayServicesAvailable(application)
            if (resultCode != ConnectionResult.SUCCESS) {
                return@withContext ServiceResult.Failure(message = "google play services is not available.")
            }

            // Get api key
            val apiKey = fetchApiKey() ?: return@withContext ServiceResult.Failure(message = "cannot get google cloud api key from server.")
            log.info("get google cloud api key from server.")

            // Get nonce
            val attestationNonce = fetchNonce() ?: return@withContext ServiceResult.Failure(message = "cannot get attestation nonce from server.")
            log.info("get attestation nonce from server.")

            // Get token from google
            val client = SafetyNet.getClient(application)
            val task = client.attest(createNonceBytes(attestationNonce.nonce), apiKey)

            return@withContext try {
                // Await task until it completes
                val attestResponse = Tasks.await(task, 30, TimeUnit.SECONDS)

                // If result is not successful, return detailed error message
                if (!task.isSuccessful) {
                    ServiceResult.Failure(message = "cannot get attestation data from google: $attestResponse.")
                }
                else {
                    // Retrieve jws result
                    val jwsResult = attestResponse.jwsResult
                    if (jwsResult.isNullOrEmpty()) {
                        ServiceResult.Failure(message = "cannot get attestation data from google: empty result.")
                    }else {
                        log.info("get attestation data from google.")

                        // Verify jws result at the backend
                        val result = verifyAttestation(jwsResult) ?: return@withContext ServiceResult.Failure(message = "cannot get attestation token from server.")
                        log.info("get attestation token from server.")
                        saveAttestation(result.token ?: "")
                        ServiceResult.Success(data = result)
                    }
                }
            } catch (e: ExecutionException) {
                // Attestation task failed; a network error status is reported to the backend as quota exceeded
                if(e.cause is ApiException && (e.cause as ApiException).statusCode == CommonStatusCodes.NETWORK_ERROR){
                    reportQuotaExceeded()
                }
                ServiceResult.Failure(message = "cannot get attestation data from google: ${e.message}.")
            } catch (e: InterruptedException) {
                ServiceResult.Failure(message = "cannot get attestation data from google: ${e.message}.")
            } catch (e: TimeoutException) {
                ServiceResult.Failure(message = "cannot get attestation data from google: ${e.message}.")
            }
        }
    }

    /* request nonce from backend */
    private fun fetchNonce(): AttestationNonce? {
        val settingsParameters = SettingsProvider.get()
        val url = settingsParameters.backendUrl.toHttpUrl().newBuilder().addPathSegments("mobileservices/attestation/android/getNonce").build()
        val request = Request.Builder().url(url).tag(AttestationTag::class.java, AttestationTag()).build()
        ClientProvider.get().newCall(request).execute().use { httpResponse ->
            if (!httpResponse.isSuccessful ){
                return null
            }

            val nonceResponseJson = httpResponse.body?.string() ?: return null
            return AttestationNonce.fromJson(nonceResponseJson)
        }
    }

    /* send quota exceeded event to backend */
    fun reportQuotaExceeded() {
        val settingsParameters = SettingsProvider.get()
        val url = settingsParameters.backendUrl.toHttpUrl().newBuilder().addPathSegments("mobileservices/attestation/android/quota/exceeded").build()
        val request = Request.Builder().url(url)
            .post("".toRequestBody(null))
            .tag(AttestationTag::class.java, AttestationTag()).build()
        ClientProvider.get().newCall(request).execute().use { httpResponse ->
            var status = "successful"
            if(!httpResponse.isSuccessful){
                status = "failed"
            }
            log.info("send attestation quota exceed to server: $status.")
        }
    }

    /* save attestation token */
    fun saveAttestation(token: String) {
        val editor = sharedPreferences.edit()
        editor.putLong("attestation_time", Date().time)
        editor.putString("attestation_token", token)
        editor.apply()
    }

    /**
     * Retrieve an Interceptor for the service.
     *
     * @return an Interceptor for the service
     */
    override val interceptor: Interceptor?
        get() = AttestationInterceptor(this)

    /**
     * Retrieve a network Interceptor for the service.
     *
     * @return null, the service has no network Interceptor
     */
    override val networkInterceptor: Interceptor?
        get() = null

    // override onStateChanged to do attestation after client policy retrieved and clear data after logout
    override fun onStateChanged(state: ServiceState) {
        if (state is ServiceState.ClientPolicyRetrieved) {
            MainScope().launch {
                when (val result = attest()) {
                    is ServiceResult.Success -> {
                        log.info("Passed attestation.")
                    }
                    is ServiceResult.Failure -> {
                        log.info("Failed to run attestation: ${result.message}.")
                    }
                }
            }
        } else if (state is ServiceState.UserLogoutEnded) {
            val editor = sharedPreferences.edit()
            editor.remove("attestation_time")
            editor.remove("attestation_token")
            editor.apply()
        } else {
            super.onStateChanged(state)
        }
    }

    override fun onStopped() {
        // remove attestation data
        super.onStopped()
        val editor = sharedPreferences.edit()
        editor.remove("attestation_time")
        editor.remove("attestation_token")
        editor.apply()
    }

    /**
     * An asynchronous method to run attestation with the backend and google android safetynet.
     * It does nothing if a token is already saved and the defined duration has not passed yet.
     *
     * @param force if enforce attestation procedures
     * @return The [ServiceResult] representing attestation result.
     */
    suspend fun attest(force: Boolean = false): ServiceResult<AttestationResult> {
        return withContext(Dispatchers.Default) {
            // Do attestation when forced, when token is not available, or when the duration has passed
            synchronized(lock) {
                val current = Date().time
                val attestationTime = getAttestationTime()
                if(!force && !getAttestationToken().isNullOrEmpty()) {
                    val diff = Duration.ofMillis(current - attestationTime)
                    if (diff < duration) {
                        //do nothing
                        log.info("skip attestation before duration $duration.")
                        @Suppress("UNCHECKED_CAST")
                        return@withContext ServiceResult.Success(data = null) as ServiceResult<AttestationResult>
                    }
                }
                if (runningAttest?.isActive != true) {
                    runningAttest = async { doAttest() }
                    runningAttest!!.start()
                }
            }
            val result: ServiceResult<AttestationResult> = runningAttest!!.await()
            return@withContext result
        }
    }

    /* send jws data to backend for verification */
    fun verifyAttestation(jwsResult: String): AttestationResult? {
        val settingsParameters = SettingsProvider.get()
        val url = settingsParameters.backendUrl.toHttpUrl().newBuilder().addPathSegments("mobileservices/attestation/android/verify").build()
        val requestBody = jwsResult.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        val request = Request.Builder().url(url).post(requestBody).tag(AttestationTag::class.java, AttestationTag()).build()
        ClientProvider.get().newCall(request).execute().use { httpResponse ->
            if (!httpResponse.isSuccessful ) {
                return null
            }
            val tokenResponseJson = httpResponse.body?.string() ?: return null
            return AttestationResult.fromJson(tokenResponseJson)
        }
    }
}
