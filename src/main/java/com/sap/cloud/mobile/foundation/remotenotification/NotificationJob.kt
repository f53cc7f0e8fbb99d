/*
 * Serializable record that pairs a push message with its foreground flag and its optional dispatch
 * condition.
 */
package com.sap.cloud.mobile.foundation.remotenotification

import java.io.Serializable

data class NotificationJob(
    val isForeground: Boolean,
    val pushRemoteMessage: PushRemoteMessage,
    val foregroundPushNotificationReady: ForegroundPushNotificationReady?
) : Serializable
