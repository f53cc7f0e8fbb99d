/*
 * Builds space-joined strings describing the device and OS from Android build properties.
 */
package com.sap.cloud.mobile.foundation.common;

public class DeviceInfo {

    static public String getDeviceName() {
        return android.os.Build.BRAND + " " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    static public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE + " " + android.os.Build.VERSION.CODENAME;
    }

    static public String getSdkVersion() {
        // Fixed literal, the same on every device.
        return "7.0.0" + " " + "release";
    }
}
