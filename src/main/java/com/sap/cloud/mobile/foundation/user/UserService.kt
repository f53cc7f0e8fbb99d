package com.sap.cloud.mobile.foundation.user

import com.sap.cloud.mobile.foundation.common.newTaggedCall
import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import android.webkit.CookieManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.al.digipartsprd2.R
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SessionLogoutTag
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.common.toErrorResult
import com.sap.cloud.mobile.foundation.mobileservices.AppState
import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.slf4j.LoggerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The SAP Business Technology Platform provides user management capability to easily manage users of your application.
 */
public class UserService(private val callback: ResponseCallback<User>? = null) :
  ServiceWorker() {
  companion object {
    private val logger = LoggerFactory.getLogger(UserService::class.java)
  }

  private fun buildUserUrl(): String {
    val settings = SettingsProvider.get()
    // appId appears twice, giving
    // "<backendUrl>/mobileservices/application/<appId>/roleservice/application/<appId>/v2/Me".
    return "${settings.backendUrl}/mobileservices/application/${settings.appId}/roleservice/application/${settings.appId}/v2/Me"
  }

  // Enqueue a one-time UserWorker request to retrieve user info from backend
  private fun enqueueUserInfoWorker(callback: ResponseCallback<User>) {
    if (!hasApplication()) {
      throw IllegalStateException("User service is not initialized yet.")
    }

    val userRequest = OneTimeWorkRequestBuilder<UserWorker>()
      .addTag("user.worker.tag")
      .build()

    // The mapper returns null for non-final states, for cancelled work, and when the expected
    // output key is missing.
    this.enqueueWork(
      this.application,
      userRequest,
      callback,
      "user.worker.tag"
    ) { workInfo: WorkInfo ->
      when (workInfo.state) {
        WorkInfo.State.SUCCEEDED -> {
          workInfo.outputData.getString("key_user_info")
            ?.let { ServiceResult.Success(User.createUserFromJsonString(it)) }
        }
        WorkInfo.State.FAILED -> {
          workInfo.outputData.getString("key_error_message")
            ?.let { ServiceResult.Failure(it) }
        }
        else -> null
      }
    }
  }

  /**
   * Monitor the app state change.
   */
  override fun onStateChanged(state: ServiceState) {
    if (!isServiceReady) return

    // The constructor callback is the only receiver of background results, so without it state
    // changes are ignored.
    if (this.hasApplication() && callback != null) {
      when (state) {
        is ServiceState.OnFrontChange -> {
          // Moving to the background does nothing; only a return to the foreground refetches.
          if (!state.onFront) return
        }
        is ServiceState.AuthenticationChange -> {
          if (!state.authenticated) {
            // Pending user work is cancelled on logout. The tag must match the one given when the
            // work is enqueued.
            WorkManager.getInstance(application).cancelAllWorkByTag("user.worker.tag")
            return
          }
        }
        else -> return
      }

      // Need to re-trigger the user info work to run the work only once for authenticate change,
      // or, when app back to foreground.
      enqueueUserInfoWorker(callback)
    }
  }

  /**
   * Call `Me` API of BTP SMP to fetch user info from SAP Mobile Application required through
   * the authentication service. You have to login successfully to call this API for retrieving
   * latest user information.
   *
   * Usage:
   * ```
   * userService.retrieveUser()
   * ```
   * @param useCct flag to create the call through [SDKUtils] instead of the plain client call.
   * @return [ServiceResult] indicating the success or failure of the action
   */
  suspend fun retrieveUser(useCct: Boolean = false): ServiceResult<User> =
    withContext(Dispatchers.IO) {
      if (!isServiceReady) {
        return@withContext ServiceResult.Failure(
          "Settings parameter, or http client not ready, or authenticated yet."
        )
      }
      val userRequest = Request.Builder()
        .url(buildUserUrl())
        .get()
        .addHeader("Accept", "Application/json")
        .addHeader("Content-Type", "Application/json")
        .build()
      val oClient = ClientProvider.get()
      try {
        // With useCct the call is built by SDKUtils.newTaggedCall instead of the plain client.
        val call =
          if (useCct) oClient.newTaggedCall(userRequest) else oClient.newCall(userRequest)
        call.execute().use { response ->
          if (response.isSuccessful) {
            // A successful reply without a body is turned into a failure by the catch below.
            val body = response.body ?: throw IllegalStateException("Response has no body")
            // string() consumes the body, so it can be read only once.
            val userString = body.string()
            ServiceResult.Success(User.createUserFromJsonString(userString))
          } else throw IllegalStateException("${response.code}: ${response.getBodyOrMessage()}")
        }
      } catch (e: Exception) {
        // This catches I/O errors, non-2xx replies (message "<code>: <body or message>") and
        // errors from User.fromJson alike.
        logger.error("Failed to retrieve user information: ${e.message}")
        e.toErrorResult()
      }
    }

  /**
   * Checks if the user with the given ID owns the current session, by calling the `Me` API and
   * comparing the returned user ID.
   *
   * Usage:
   * ```
   * userService.checkUserSession(userId)
   * ```
   * @param userId ID of the user to check for session.
   * @return [ServiceResult] indicating the success or failure of the action
   */
  suspend fun checkUserSession(userId: String): ServiceResult<Boolean> =
    withContext(Dispatchers.IO) {
      // Calls `Me` API to see if the current use is not the same as the previous logged on user
      when (val result = retrieveUser()) {
        is ServiceResult.Success -> {
          // Verify the current user id is the same as the user we believe has been logged on previously
          if (result.data?.id == userId) {
            // A null data or a null id never equals userId, so that case becomes the mismatch
            // failure.
            ServiceResult.Success(true)
          } else {
            // The session does not match.
            logger.warn("User session does not match the user $userId")
            // The message comes from a string resource, so it follows the device locale.
            ServiceResult.Failure(
              application.getString(R.string.user_session_not_match)
            )
          }
        }
        // Request failed
        is ServiceResult.Failure -> {
          logger.error("Failed to retrieve user information: ${result.message}")
          ServiceResult.Failure(result.message)
        }
      }
    }

  /**
   * Delete a user's, or device's registration on SAP BTP to logout from the SAP BTP services.
   * - Call the method with no `clientId` to delete the registration for the user.
   * - Call the method with `clientId` to delete only the device registration.
   *
   * After the call the authentication state is set to unauthenticated and the client cookies
   * are removed.
   *
   * Usages:
   * ```
   * userService.deleteRegistration(userId, null)
   * ```
   * - Only delete the device, not user, registration
   * ```
   * userService.deleteRegistration(userId, clientId)
   * ```
   * @param userId ID of the user to delete registration for.
   * @param clientId string to clear device registration (nullable).
   * @return [ServiceResult] indicating the success or failure of the action
   */
  suspend fun deleteRegistration(userId: String, clientId: String?): ServiceResult<Boolean> =
    withContext(Dispatchers.IO) {
      if (!isServiceReady) {
        return@withContext ServiceResult.Failure(
          "Settings parameter, or http client not ready, or authenticated yet."
        )
      }

      // This event is paired with UserLogoutEnded(userId), which is dispatched after cookies are
      // cleared and the logout activity returns.
      ServiceStateHub.dispatch(AppState.UserLogoutStarted)

      // Call API to delete registration.
      var redirectUrl:String? = null
      // When offline no request is made and redirectUrl stays null. The result then depends only
      // on whether clientId is null.
      if (ServiceStateHub.networkAvailable) {
        var url = "${SettingsProvider.get().backendUrl}/mobileservices/registrations"
        // The value is appended as given. For example, clientId "abc" gives
        // ".../mobileservices/registrations?client_id=abc".
        clientId?.let { url += "?client_id=$it" }
        val request = Request.Builder()
          .method("DELETE", "".toRequestBody())
          .url(url)
          .build()
        try {
          // OkHttp sets priorResponse only when it followed a redirect or retried, so redirectUrl
          // stays null for a direct 2xx reply.
          ClientProvider.get().newCall(request).execute().use { response ->
            if (response.isSuccessful) {
              // Keep the URL of the redirected request, if any
              redirectUrl = response.priorResponse?.request?.url?.toString()
            } else {
              logger.error("Logout api failed: ${response.message}")
            }
          }
        } catch (e: Exception) {
          logger.error("Logout api failed: ${e.message}")
        }
      }

      // the isAuthenticated=false even if logout api failed, we don't need try to do logout again
      ServiceStateHub.authenticated = false

      // Clear client side cookie
      CookieManager.getInstance().removeAllCookies(null)

      // With a redirect URL, clear the session through UserLogoutActivity;
      // without one, succeed only when no clientId was given
      val ssoSuccess = redirectUrl?.let { logoutUrl ->
        withContext(Dispatchers.Main) {
          // This suspends on the main thread until UserLogoutActivity reports a result. If its
          // callback never fires, this call never returns.
          suspendCoroutine<Boolean> { cont ->
            UserLogoutActivity.startLogout(logoutUrl) { result ->
              logger.info("user logout activity done with result: $result")
              // The callback is cleared before resuming. A continuation from suspendCoroutine may
              // be resumed only once, and a second resume throws IllegalStateException.
              UserLogoutActivity.setContract(null)
              cont.resume(result)
            }
          }
        }
      } ?: (clientId == null)

      // Dispatch the ended event
      ServiceStateHub.dispatch(AppState.UserLogoutEnded(userId))

      // Failure is returned when the logout activity reports false, or when no redirect came back
      // and a clientId was given.
      if (ssoSuccess) {
        ServiceResult.Success(true)
      } else {
        ServiceResult.Failure(
          "error_cct_user_session",
          ServiceErrorCode.USER_SERVICE_USER_SESSION_IN_CCT_NOT_CLEARED
        )
      }
    }

  /**
   * Log out a user session, or the user or device registration, on SAP BTP.
   * - When `sessionOnly` is set, only the session cookies are removed and the logout request is
   * tagged as session only; the logout start and end events are not dispatched.
   * - Call the method with no `clientId` to log out the user.
   * - Call the method with `clientId` to log out only the device.
   *
   * After the call the authentication state is set to unauthenticated.
   *
   * Usages:
   * ```
   * userService.logoutUser(userId, null, false)
   * ```
   * - Only log out the device, not the user
   * ```
   * userService.logoutUser(userId, clientId, false)
   * ```
   * @param userId ID of the user to log out.
   * @param clientId string to clear device registration (nullable).
   * @param sessionOnly flag for user session only, or the over all registration.
   * @return [ServiceResult] indicating the success or failure of the action
   */
  suspend fun logoutUser(
    userId: String,
    clientId: String?,
    sessionOnly: Boolean
  ): ServiceResult<Boolean> = withContext(Dispatchers.IO) {
      if (!isServiceReady) {
        return@withContext ServiceResult.Failure(
          "Settings parameter, or http client not ready, or authenticated yet."
        )
      }

      // In session-only mode only session cookies go, and no start or end event is sent.
      // Persistent cookies are kept, because the removeAllCookies below runs only when sessionOnly
      // is false.
      if (sessionOnly) {
        CookieManager.getInstance().removeSessionCookies(null)
      } else {
        ServiceStateHub.dispatch(AppState.UserLogoutStarted)
      }

      // Call API to log out.
      var redirectUrl:String? = null
      // When offline no request is made and redirectUrl stays null. The result then depends only
      // on whether clientId is null.
      if (ServiceStateHub.networkAvailable) {
        var url = "${SettingsProvider.get().backendUrl}/mobileservices/sessions/v2/logout"
        // The value is appended as given. For example, clientId "abc" gives
        // ".../sessions/v2/logout?client_id=abc".
        clientId?.let { url += "?client_id=$it" }
        val requestBuilder = Request.Builder()
          .method("POST", "".toRequestBody())
          .url(url)
        if (sessionOnly) {
          // The tag is stored by class, so code handling the request can read it back with
          // request.tag(SessionLogoutTag::class.java).
          requestBuilder.tag(SessionLogoutTag::class.java, SessionLogoutTag())
        }
        val request = requestBuilder.build()
        // Network errors and non-2xx replies are logged and swallowed, so logout still goes on to
        // mark the user unauthenticated.
        try {
          // OkHttp sets priorResponse only when it followed a redirect or retried, so redirectUrl
          // stays null for a direct 2xx reply.
          ClientProvider.get().newCall(request).execute().use { response ->
            if (response.isSuccessful) {
              // Keep the URL of the redirected request, if any
              redirectUrl = response.priorResponse?.request?.url?.toString()
            } else {
              throw IllegalStateException(response.message.toString())
            }
          }
        } catch (e: Exception) {
          logger.error("Logout api failed: ${e.message}")
        }
      }

      // the isAuthenticated=false even if logout api failed, we don't need try to do logout again
      ServiceStateHub.authenticated = false

      // With a redirect URL, clear the session through UserLogoutActivity;
      // without one, succeed only when no clientId was given
      val ssoSuccess = redirectUrl?.let { logoutUrl ->
        withContext(Dispatchers.Main) {
          suspendCoroutine<Boolean> { cont ->
            UserLogoutActivity.startLogout(logoutUrl) { result ->
              logger.info("user logout activity done with result: $result")
              // The callback is cleared before resuming. A continuation from suspendCoroutine may
              // be resumed only once, and a second resume throws IllegalStateException.
              UserLogoutActivity.setContract(null)
              cont.resume(result)
            }
          }
        }
      } ?: (clientId == null)

      // Unlike deleteRegistration, all cookies are cleared here after the logout activity has
      // finished, not before it.
      if (!sessionOnly) {
        // Clear client side cookie
        CookieManager.getInstance().removeAllCookies(null)

        // Dispatch the ended event
        ServiceStateHub.dispatch(AppState.UserLogoutEnded(userId))
      }

      // Failure is returned when the logout activity reports false, or when no redirect came back
      // and a clientId was given.
      if (ssoSuccess) {
        ServiceResult.Success(true)
      } else {
        ServiceResult.Failure(
          "error_cct_user_session",
          ServiceErrorCode.USER_SERVICE_USER_SESSION_IN_CCT_NOT_CLEARED
        )
      }
    }

  private suspend fun runRetrieveUser(resultCallback: ResponseCallback<User>) {
    resultCallback.onResult(this.retrieveUser())
  }

  private suspend fun runCheckUserSession(resultCallback: ResponseCallback<Boolean>, userId: String) {
    resultCallback.onResult(checkUserSession(userId))
  }

  private suspend fun runDeleteRegistration(resultCallback: ResponseCallback<Boolean>, userId: String, clientId: String?) {
    resultCallback.onResult(deleteRegistration(userId, clientId))
  }

  private suspend fun runLogoutUser(resultCallback: ResponseCallback<Boolean>, userId: String, clientId: String?, sessionOnly: Boolean) {
    resultCallback.onResult(logoutUser(userId, clientId, sessionOnly))
  }

}
