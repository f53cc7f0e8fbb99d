package com.sap.cloud.mobile.odata.core;

import android.content.Context;

/** The Android context set by the application (AndroidContext). */
public abstract class ContextHolder {

    public static Context a() {
        return AndroidContext.getContext();
    }
}
