/*
 * Reads two strings from an Android Context: the installed package's version name, and the first
 * locale in the device configuration.
 */
package com.sap.cloud.mobile.foundation.remotenotification;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The application's version and the device's locale, sent with a push token registration.
 */
public final class RemoteNotificationUtils {
    private final Context context;

    public RemoteNotificationUtils(Context context) {
        this.context = context;
    }

    public String getApplicationVersion() {
        try {
            // Flag 0 requests no extra package details; a package that cannot be found yields null
            // instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getDeviceLocale() {
        // Index 0 is the top locale in the list; the output looks like en_US.
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }
}
