package com.sap.cloud.mobile.foundation.mobileservices

import androidx.work.r_2
import java.util.concurrent.CountDownLatch

internal class ResetServicesDone : (Throwable?) -> Unit {
    /**
     * Must be assigned before invoke runs, or lateinit access throws.
     */
    lateinit var latch: CountDownLatch
    override fun invoke(p1: Throwable?) {
        SDKInitializer.logger.j("Services reset done.")
        r_2.e(SDKInitializer.application).a()
        // Counted down last, so a waiting thread resumes only after the call above.
        latch.countDown()
    }
}
