package com.sap.cloud.mobile.foundation.app.security

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer

/**
 * Service to monitor the removal of the current task from the recent task list.
 *
 * @suppress
 */
class TaskMonitorService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported. The service is used only in the started form.
        return null
    }

    @Suppress("ReturnCount")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service if it is killed, so it stays around
        // to receive onTaskRemoved.
        return 1 // Service.START_STICKY
    }

    override fun onTaskRemoved(intent: Intent?) {
        super.onTaskRemoved(intent)
        // Disable clipboard protection when the task is removed
        val service = SDKInitializer.getService<ClipboardProtectionService>(ClipboardProtectionService::class)
        service?.disableProtection()
        // Once protection is disabled there is nothing left to monitor, so the service stops
        // itself.
        stopSelf()
    }
}
