/*
 * Turns a notification intent into a PushRemoteMessage and a NotificationJob and records the job
 * in the service's encrypted store or in-memory list. It then either hands the message to
 * handleMessage, when the app is in the foreground and dispatch is allowed, or starts the app's
 * launch activity with the same extras.
 */
package com.sap.cloud.mobile.foundation.remotenotification

import android.content.Context
import android.content.Intent
import com.sap.cloud.mobile.foundation.authentication.AppLifecycleCallbackHandler
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import app.cache.SecureStoreCache
import org.slf4j.LoggerFactory

object NotificationIntentHandler {
    /**
     * Reassigned at the start of every handleIntent call from BasePushService.getInstance.
     */
    lateinit var pushService: BasePushService
    private val log = LoggerFactory.getLogger(this::class.java)

    @JvmStatic
    fun handleIntent(
        ctx: Context,
        intent: Intent
    ) {
        pushService = BasePushService.getInstance()?:return

        // Can be null; then the launch fallback at the end is skipped.
        val launchIntent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())
        val notificationId = intent.getStringExtra("mobileservices.notificationId")
        val title = intent.getStringExtra("Title")
        val message = intent.getStringExtra("Alert")
        val data = intent.getSerializableExtra("push_notification_data")
        // The condition arrives as a Serializable extra; any other type is treated as absent.
        val pickeCondition = intent.getSerializableExtra("push_notification_condition")
        var condition: ForegroundPushNotificationReady? = null
        if (pickeCondition is ForegroundPushNotificationReady) {
            condition = pickeCondition
        }


        if (launchIntent != null) {
            // Copies the notification extras so the launched activity reads the same keys.
            launchIntent.putExtra("mobileservices.notificationId", notificationId)
            launchIntent.putExtra("Alert", message)
            launchIntent.putExtra("Title", title)
            launchIntent.putExtra("push_notification_data", data)
            launchIntent.putExtra("push_notification_condition", condition)
        }


        var isForeGround = false
        isForeGround = AppLifecycleCallbackHandler.sharedInstance.hasStartedActivity
        val msg = PushRemoteMessage()
        msg.notificationId = notificationId
        msg.title = title
        msg.alert = message
        // The data extra must be present and be a HashMap, since the unchecked cast throws on null
        // or on another type.
        msg.extras = data as HashMap<String, String>
        // Only messages with an id are recorded.
        if (notificationId != null) {
            if (pushService.isPersistent) {
                if (pushService.jobStore == null) {
                    pushService.jobStore =
                        SecureStoreCache(
                            ctx,
                            50,
                            "sap_android_sdk_notification_store"
                        )
                }
                pushService.jobStore?.let {
                    val key = "PWD".toCharArray()
                    val encryptionKey =
                        EncryptionUtil.getKey("persisted_notification", key)
                    it.unlock(encryptionKey)
                    it.put(
                        notificationId, NotificationJob(
                            isForeGround,
                            msg,
                            condition
                        )
                    )
                }
            } else {
                val newJobs = pushService.jobs
                // A job whose id is already in the list is not added again, which keeps the single
                // match that handleMessage expects.
                val match = newJobs.filter { notificationId == it.pushRemoteMessage.notificationId }
                if (match.isEmpty()) {
                    pushService.jobs.add(
                        NotificationJob(
                            isForeGround,
                            msg,
                            condition
                        )
                    )
                }
            }
        }

        // Direct handling needs the foreground, canDispatch and the message's own condition, if
        // any. For example, a tap while the login screen is on top starts the launch intent
        // instead.
        if (isForeGround && pushService.canDispatch() && (condition == null || (condition != null && condition.isForegroundEnabled()))) {
            pushService.handleMessage(msg)
        } else if (launchIntent != null) {
            ctx.startActivity(launchIntent)
        }
    }
}
