package com.sap.cloud.mobile.foundation.remotenotification;

import java.io.Serializable;

/**
 * Allows the client app to enable or disable reception of foreground push notification.
 */
public interface ForegroundPushNotificationReady extends Serializable {

	/**
	 * Return true if reception of push notification is allowed in the foreground, otherwise false.
	 * @return true for reception allowed or false if not.
	 */
	boolean isForegroundEnabled();
}
