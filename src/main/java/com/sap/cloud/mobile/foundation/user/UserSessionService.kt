package com.sap.cloud.mobile.foundation.user

import android.webkit.CookieManager
import com.sap.cloud.mobile.foundation.common.SDKExceptions
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class to check the user session for business service.
 *
 * @property currentUser Get or set with the [DeviceUser] instance of current user.
 */
internal class UserSessionService : ServiceWorker() {
    /**
     * The instance of [DeviceUser] to check.
     */
    var currentUser: DeviceUser? = null

    /**
     * Invoked when a user change is detected; does nothing unless assigned.
     */
    private var onSessionChanged: () -> Unit = {}

    /**
     * Check user session for business service.
     *
     * When the retrieved user differs from [currentUser], all cookies are cleared and
     * [SDKExceptions.UserSessionInvalidException] is thrown.
     *
     * @return user
     */
    suspend fun checkUserSession(): DeviceUser? {
        return withContext(Dispatchers.IO) {
            // Stays null when there is no currentUser, and then no request is made.
            var userAgainstCache: DeviceUser? = null
            currentUser?.let { currentUser ->
                userAgainstCache = currentUser
                when (val at = UserService().retrieveUser()) {
                    is ServiceResult.Success -> {
                        // A success with null data also counts as a changed user.
                        if (at.data?.id != currentUser.userId) {
                            val job = launch(Dispatchers.Main) {
                                onSessionChanged.invoke()
                            }
                            // Waits for the callback to finish on the Dispatchers.Main dispatcher before
                            // clearing cookies and throwing.
                            job.join()
                            // clear all cookies stored in CookieManager's storage
                            CookieManager.getInstance().removeAllCookies(null)
                            throw SDKExceptions.UserSessionInvalidException("User session is changed unexpectedly.")
                        }
                    }

                    is ServiceResult.Failure -> {
                    }
                }
            }
            // A Failure result leaves the cached user in place without invalidating the session.
            userAgainstCache
        }
    }
}
