package com.sap.cloud.mobile.foundation.networking;

/**
 * Exception thrown when a permission is not granted by the user.
 */
public class PermissionNotGrantedException extends Exception {
}
