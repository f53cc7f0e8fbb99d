package com.sap.cloud.mobile.foundation.app.security

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import com.sap.cloud.mobile.foundation.model.IntegrityNonce
import com.sap.cloud.mobile.foundation.model.IntegrityToken
import g6.InterceptorSource
import j3.h_2
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit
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

/**
 * A service to make Google Play's Integrity API easy to verify client integrity.
 *
 * The flow in detail go through following steps:
 * 1. Get nonce from API: https://{bcUrl}/mobileservices/attestation/android/play/integrity/getNonce
 * 2. Request the Play Integrity API from Google with nonce provided in the above step.
 * 3. Send integrity verdict to API: https://{bcUrl}/mobileservices/attestation/android/play/integrity/verify
 * 4. Get integrity token in response body from above API. Store it in Shared Preference with expire time info
 * in a unix epoch time number.
 */
class IntegrityService : ServiceWorker(), InterceptorSource {
  companion object {
    private val logger = org.slf4j.LoggerFactory.getLogger(IntegrityService::class.java)

    /**
     * The time threshold to refresh the integrity token.
     */
    val refreshThreshold: Duration = Duration.ofMinutes(1L)
  }

  private var playIntegrityEnabled: Boolean = false
  /**
   * Cloud Project Number to call the play integrity API.
   */
  private var cloudProjectNumber: Long = 0L

  private lateinit var sharedPreferences: SharedPreferences

  private lateinit var runningIntegrity: Deferred<ServiceResult<IntegrityToken>>

  private val lock = Any()

  val isPlayIntegrityEnabled: Boolean
    get() = playIntegrityEnabled

  val storedToken: IntegrityToken?
    get() {
      return if (::sharedPreferences.isInitialized) {
        val token = sharedPreferences.getString("integrity_token", null)
        // -1 marks a missing expiry. A token is returned only when both entries are present.
        val expireTime = sharedPreferences.getLong("integrity_token_expire_time", -1L)
        if (token != null && expireTime != -1L){
          IntegrityToken(token, expireTime)
        } else {
          null
        }
      } else {
        null
      }
    }

  /**
   * Get the integrity verdict from Google's Integrity API.
   *
   * If succeed, return the verdict string.
   */
  fun getIntegrityVerdict(): String {
    // 0 means Google Play services are available.
    if (p2.d_2.l().f(application) != 0) {
      throw IllegalStateException(
        "google play services is not available."
      )
    }

    try {
      val nonce = fetchNonce() ?: throw IllegalStateException("cannot get nonce from server.")

      // Create an instance of a manager.
      val integrityManager: g4.a_2 = g4.b_2.a(application)

      // Request the integrity token by providing a nonce.
      val integrityTokenResponse: j3.e_2<g4.d_2> = integrityManager.a(
        g4.c_2.a().b(cloudProjectNumber).c(nonce.nonce).a()
      )

      val result = h_2.a(integrityTokenResponse, 30, TimeUnit.SECONDS)

      if (integrityTokenResponse.j() && !result.a().isNullOrEmpty()) {
        return result.a()
      } else {
        throw IllegalStateException("cannot get integrity verdict from google.")
      }
    } catch (e: Exception) {
        // Every failure, including the checks above, is rethrown as IllegalStateException carrying
        // only the cause's message.
        throw IllegalStateException("failed to check device integrity: ${e.message}")
    }
  }

  /**
   * A generated nonce from server.
   */
  private fun fetchNonce(): IntegrityNonce? {
    val url = SettingsProvider.get().backendUrl.toHttpUrl().newBuilder()
      .addPathSegments("mobileservices/attestation/android/play/integrity/getNonce")
      .build()

    val request =
      Request.Builder().url(url).build()
    ClientProvider.get().newCall(request).execute().use { response ->
      if (!response.isSuccessful) {
        // A null result makes getIntegrityVerdict fail with "cannot get nonce from server."
        return null
      }
      val responseBody = response.body ?: return null
      return IntegrityNonce.parse(responseBody.string())
    }
  }

  /**
   * Do the integrity check and get the integrity token from server.
   *
   * If succeed, return a valid [IntegrityToken], otherwise a failure result.
   */
  private suspend fun doIntegrity(): ServiceResult<IntegrityToken> = withContext(Dispatchers.IO) {
    try {
      val integrityVerdict = getIntegrityVerdict()
      logger.debug("get integrity verdict from google.")

      val url = SettingsProvider.get().backendUrl.toHttpUrl().newBuilder()
          .addPathSegments("mobileservices/attestation/android/play/integrity/verify")
          .build()

      // The verdict string is sent as the raw POST body.
      val body = integrityVerdict.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())

      val request = Request.Builder()
          .url(url).post(body)
          .build()
      ClientProvider.get().newCall(request).execute().use { response ->
        if (response.isSuccessful) {
          val responseBody = response.body
          if (responseBody != null) {
            val token = IntegrityToken.parse(responseBody.string())
            logger.debug("get integrity token from server.")
            saveToken(token)
            return@withContext ServiceResult.Success(token)
          }
        }
        // This is reached for a non-success status or a missing body. The status message becomes
        // the failure text, and no token is saved.
        ServiceResult.Failure(response.message)
      }
    } catch (e: Exception) {
        // Exceptions, including those thrown by getIntegrityVerdict, become a failure result
        // instead of propagating to the caller.
        ServiceResult.Failure(e.message ?: e.toString())
    }
  }

  /**
   * Check the integrity of the device and return an [IntegrityToken] from the server.
   *
   * It will skip the integrity check if the token is still valid.
   *
   * When the current [IntegrityToken] is not valid,
   * launch the [IntegrityService.doIntegrity] method to get the integrity token
   * from the server.
   */
  suspend fun checkIntegrity(): ServiceResult<IntegrityToken> {
    return withContext(Dispatchers.IO) {
      // The lock makes the stored-token check and the start of a new request one step, so
      // concurrent callers share one running request instead of each starting their own. The await
      // runs outside the lock, so waiting callers do not hold it.
      synchronized(lock) {

        this@IntegrityService.storedToken?.let {
          // This is the time left before expiry, in epoch milliseconds. For example, an expiry
          // 120000 ms ahead leaves two minutes, which is above the one-minute threshold, so the
          // stored token is reused.
          val duration = Duration.ofMillis(it.expireTime - Date().time)
          // skip integrity check when the token is still valid.
          if (duration > refreshThreshold) {
            logger.debug("skip integrity check.")
            return@withContext ServiceResult.Success(it)
          }
        }

        // A new request starts only when none has started or the last one has finished. Otherwise
        // this caller joins the request already in flight.
        if (!::runningIntegrity.isInitialized || !runningIntegrity.isActive) {
          runningIntegrity = async {
            doIntegrity()
          }
          runningIntegrity.start()
        }
      }
      runningIntegrity.await()
    }
  }

  /**
   * Save the [IntegrityToken] into shared preference.
   */
  fun saveToken(token: IntegrityToken) {
    ensurePreferences()
    sharedPreferences.edit {
      putString("integrity_token", token.token)
      putLong("integrity_token_expire_time", token.expireTime)
    }
    logger.debug("save integrity token.")
  }

  private fun ensurePreferences() {
    if (!::sharedPreferences.isInitialized) {
      sharedPreferences = application.getSharedPreferences("integrity_service", Context.MODE_PRIVATE)
    }
  }

  /**
   * Each call returns a new IntegrityInterceptor bound to this service.
   */
  override fun getInterceptor(): Interceptor? = IntegrityInterceptor(this)

  override fun getNetworkInterceptor(): Interceptor? = null

  override fun onStateChanged(state: ServiceState) {
    if (state is ServiceState.ClientPolicyRetrieved) {
      // A missing attestation policy counts as disabled. When disabled, the project number keeps
      // its previous value.
      playIntegrityEnabled = state.policy.attestationPolicy?.playIntegrity?.enabled ?: false
      if (playIntegrityEnabled) {
        // A missing or non-numeric project number falls back to 0.
        cloudProjectNumber = state.policy.attestationPolicy?.playIntegrity?.cloudProjectNumber?.toLongOrNull() ?: 0L

        // start service to check integrity and store token for calling later.
        MainScope().launch {
          // The result is only logged. A failure is not retried here, so the next checkIntegrity
          // call starts a new request.
          val result = checkIntegrity()
          if (result is ServiceResult.Success) {
            logger.debug("play integrity check passed.")
          } else if (result is ServiceResult.Failure) {
            logger.debug("play integrity check failed: ${result.message}.")
          }
        }
      }
    } else {
      super.onStateChanged(state)
    }
  }

  @Throws(InterruptedException::class)
  override fun onStopped() {
    super.onStopped()

    // Stopping the service drops the stored token, so the next check must fetch a new one from the
    // server.
    ensurePreferences()
    sharedPreferences.edit{
      remove("integrity_token")
      remove("integrity_token_expire_time")
    }
  }
}
