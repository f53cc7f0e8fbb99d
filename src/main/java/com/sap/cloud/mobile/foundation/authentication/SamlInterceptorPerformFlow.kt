package com.sap.cloud.mobile.foundation.authentication

import com.sap.cloud.mobile.foundation.user.UserSessionService
import java.util.concurrent.CountDownLatch

// Checks the user session, then releases the thread waiting on the latch.
internal suspend fun checkSessionAndCountDown(userSessionService: UserSessionService, latch: CountDownLatch) {
    // The latch is released only after checkUserSession returns without throwing.
    userSessionService.checkUserSession()
    latch.countDown()
}
