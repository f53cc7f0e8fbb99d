/*
 * Completion callback that, whatever Throwable it receives, logs the reset, cancels all
 * WorkManager work and counts down latch, which must be assigned first.
 */
package com.sap.cloud.mobile.foundation.mobileservices

import androidx.work.WorkManager
import java.util.concurrent.CountDownLatch

internal class ResetServicesDone : (Throwable?) -> Unit {
    lateinit var latch: CountDownLatch
    override fun invoke(p1: Throwable?) {
        SDKInitializer.logger.debug("Services reset done.")
        WorkManager.getInstance(SDKInitializer.application).cancelAllWork()
        latch.countDown()
    }
}
