package com.sap.cloud.mobile.foundation.settings

import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.toErrorResult
import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import com.sap.cloud.mobile.foundation.settings.policies.AttestationPolicy
import com.sap.cloud.mobile.foundation.settings.policies.BasePolicy
import com.sap.cloud.mobile.foundation.settings.policies.BlockWipingPolicy
import com.sap.cloud.mobile.foundation.settings.policies.CustomSettingsEntity
import com.sap.cloud.mobile.foundation.settings.policies.FeatureRestrictionPolicy
import com.sap.cloud.mobile.foundation.settings.policies.LogPolicy
import com.sap.cloud.mobile.foundation.settings.policies.NetworkPolicy
import com.sap.cloud.mobile.foundation.settings.policies.PasscodePolicy
import com.sap.cloud.mobile.foundation.settings.policies.SecurityPolicy
import com.sap.cloud.mobile.foundation.settings.policies.SettingsTarget
import com.sap.cloud.mobile.foundation.settings.policies.UsagePolicy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request
import okhttp3.Response

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.net.HttpURLConnection

/**
 * Service to load, store and delete custom settings.
 *
 */
class CustomSettingsService<R : CustomSettingsEntity>(
  private val target: SettingsTarget = SettingsTarget.USER,
  private val keyPath: String? = null,
  private val parser: ((String) -> R)? = null,
  private val callback: ResponseCallback<R>? = null
) : ServiceWorker() {

  /**
   * The constructor's target, keyPath, parser and callback are used only by the automatic load on
   * state changes; the suspend functions take their own target and parser.
   */
  companion object {
    private val LOG: Logger = LoggerFactory.getLogger(CustomSettingsService::class.java)

    /**
     * Check if the policy type is allowed to be updated with this service. The built-in policy types such as
     * [PasscodePolicy] are blocked, any other entity extending [CustomSettingsEntity] is allowed.
     */
    private fun isAllowed(policyType: String): Boolean {
      val builtInPolicies = setOf(
        BasePolicy.pathFor(BlockWipingPolicy::class),
        BasePolicy.pathFor(FeatureRestrictionPolicy::class),
        BasePolicy.pathFor(LogPolicy::class),
        BasePolicy.pathFor(NetworkPolicy::class),
        BasePolicy.pathFor(PasscodePolicy::class),
        BasePolicy.pathFor(UsagePolicy::class),
        BasePolicy.pathFor(SecurityPolicy::class),
        BasePolicy.pathFor(AttestationPolicy::class)
      )
      // Only the built-in key paths listed above are refused; any other policy type string passes.
      // The set is rebuilt on every call.
      return !builtInPolicies.contains(policyType)
    }
  }

  private val clientPolicyService: ClientPolicyService = ClientPolicyService()

  override fun onStateChanged(state: ServiceState) {

    if (!isServiceReady) {
      return
    }

    // only allow to continue if the application is ready and also the callback exist
    if (!hasApplication() || callback == null || keyPath == null || parser == null) {
      return
    }

    when (state) {
      is ServiceState.AuthenticationChange -> {
        if (state.authenticated) {
          this.autoLoadCustomSettings(keyPath, parser, callback)
        } else {
          // Uses the same unique work name as enqueueWork below, so signing out cancels a pending
          // or running load.
          WorkManager.getInstance(application).cancelUniqueWork("custom.settings.load.worker.tag")
          return
        }
      }

      is ServiceState.OnFrontChange -> {
        if (state.onFront) {
          this.autoLoadCustomSettings(keyPath, parser, callback)
        } else {
          // Moving to the background does not cancel work that is already queued.
          return
        }
      }

      else -> super.onStateChanged(state)
    }
  }

  private fun autoLoadCustomSettings(path: String, parser: (String) -> R, callback: ResponseCallback<R>) {
    if (!hasApplication()) {
      // Throws instead of enqueuing, because the work request needs the application context.
      throw IllegalStateException("ClientPolicyService is not initialized yet.")
    }

    enqueueWork(
      application,
      OneTimeWorkRequest.Builder(CustomSettingsWorker::class.java)
        .setInputData(workDataOf(
          "worker.input.client.policy.target" to this.target.name,
          "worker.custom.settings.key.path.data" to path
        ))
        .addTag("custom.settings.load.worker.tag")
        .build(),
      callback,
      "custom.settings.load.worker.tag"
    ) { workInfo: WorkInfo ->
      when (workInfo.state) {
        // A failed run with no error string maps to null, as do all non-terminal states.
        WorkInfo.State.FAILED -> {
          workInfo.outputData.getString("worker.client.policy.error")?.let {
            ServiceResult.Failure(it)
          }
        }

        WorkInfo.State.SUCCEEDED -> {
          // If parsing fails, the error is logged and reported as an error result. If there is no
          // data string, the mapping is null.
          var entity: R? = null
          val settingsJson = workInfo.outputData.getString("worker.client.policy.data")
          settingsJson?.let {
            try {
              entity = parser(it)
              ServiceResult.Success(entity as R)
            } catch (exception: Exception) {
              LOG.warn("Failed to parse the custom setting: ${exception.message}")
              exception.toErrorResult()
            }
          }
        }

        else -> null
      }
    }
  }

  /**
   * Blocking call through execute(), so it must be made off the main thread; the callers switch to
   * Dispatchers.IO.
   */
  private fun fetchUrl(url: String): ServiceResult<String> {
    val request: Request = Request.Builder()
      .url(url)
      .get()
      .addHeader("Accept", "application/json")
      .addHeader("Content-Type", "application/json")
      .build()

    try {
      val response: Response = ClientProvider.get().newCall(request).execute()
      return response.use {
        // Only 200 counts as success; any other code, including other 2xx codes, becomes a failure
        // carrying the code and body or message.
        if (it.code == HttpURLConnection.HTTP_OK) {
          it.body?.let { body ->
            ServiceResult.Success(body.string())
          } ?: throw IllegalStateException("Invalid response body from server.")
        } else {
          throw IllegalStateException("${it.code} : ${it.getBodyOrMessage()}")
        }
      }
    } catch (t: Exception) {
      // Network errors, bad status codes and a missing body are all returned as an error result,
      // never thrown.
      return t.toErrorResult()
    }
  }

  /**
   * Delete the custom settings with the given [policyType] from the given [target].
   *
   * The built-in policy types such as [PasscodePolicy] are not allowed to be deleted with this service.
   */
  suspend fun deletePolicy(policyType: String, target: SettingsTarget): ServiceResult<CustomSettingsEntity> {
    // Refusal is thrown, not returned as a Failure, so callers must catch it.
    if (!isAllowed(policyType)) {
      // block update to certain policy type
      throw IllegalStateException("Updating not allow for key path: /${policyType}")
    }

    @Suppress("UNCHECKED_CAST")
    return clientPolicyService.deletePolicy(policyType, target) as ServiceResult<CustomSettingsEntity>
  }

  /**
   * Fetch the custom settings using the given [target] and [key]
   *
   * [parser] is used to parse the json string to custom entity.
   */
  suspend fun <T : CustomSettingsEntity> loadCustomSettings(target: SettingsTarget, key: String, parser: (String) -> T): ServiceResult<T> {
    return withContext(Dispatchers.IO) {
      if (!isServiceReady) {
        return@withContext ServiceResult.Failure("Settings parameter, or http client not ready, or authenticated yet.")
      }

      // The key is appended unchanged after a slash, e.g. key "myPolicy" gives "<policy
      // url>/myPolicy".
      val targetUrl = "${clientPolicyService.buildPolicyUrl(target)}/$key"
      when (val result = this@CustomSettingsService.fetchUrl(targetUrl)) {
        is ServiceResult.Success -> {
          // Here parser exceptions become an error result, as in the automatic load.
          try {
            val entity: T? = result.data?.let {
              parser(it)
            }
            ServiceResult.Success(entity as T)
          } catch (ex: Exception) {
            ex.toErrorResult()
          }
        }

        is ServiceResult.Failure -> {
          // Rebuilt so the String-typed failure fits the ServiceResult<T> return type; message and
          // code are kept.
          ServiceResult.Failure(result.message, result.code)
        }
      }
    }
  }

  /**
   * Fetch the raw custom settings json string using the given [target] and [key]
   */
  suspend fun loadCustomSettings(target: SettingsTarget, key: String): ServiceResult<String> {
    return withContext(Dispatchers.IO) {
      if (!isServiceReady) {
        return@withContext ServiceResult.Failure("Settings parameter, or http client not ready, or authenticated yet.")
      }

      val targetUrl = "${clientPolicyService.buildPolicyUrl(target)}/$key"
      // Returns the body unparsed; failures come from fetchUrl.
      this@CustomSettingsService.fetchUrl(targetUrl)
    }
  }

  /**
   * Store or update the custom settings using the given [entity] and the given [target]
   *
   * By default, this function does not allow the [entity] override policy like:
   *   - [PasscodePolicy]
   *   - [LogPolicy]
   */
  suspend fun <T : CustomSettingsEntity> storePolicy(entity: T, target: SettingsTarget): ServiceResult<T> {
    // Same built-in check as deletePolicy, applied to the entity's policyType.
    if (!isAllowed(entity.policyType)) {
      // block update to certain policy type
      throw IllegalStateException("Updating not allow for key path: /${entity.policyType}")
    }

    return clientPolicyService.updatePolicy(entity, target)
  }
}
