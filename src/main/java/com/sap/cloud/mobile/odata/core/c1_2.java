package com.sap.cloud.mobile.odata.core;

/** Long text. */
public abstract class c1_2 {

    public static String a(long value) {
        return Long.toString(value);
    }
}
