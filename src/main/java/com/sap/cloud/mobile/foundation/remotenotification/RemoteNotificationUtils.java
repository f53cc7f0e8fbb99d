package com.sap.cloud.mobile.foundation.remotenotification;

/**
 * Declared final with no members, so it cannot be subclassed.
 */
public final class RemoteNotificationUtils {
}
