package com.sap.cloud.mobile.odata.core;

import android.content.Context;

/** The Android context set by the application (AndroidContext). */
public abstract class e_2 {

    public static Context a() {
        return AndroidContext.getContext();
    }
}
