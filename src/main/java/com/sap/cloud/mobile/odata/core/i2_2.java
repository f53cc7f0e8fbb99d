package com.sap.cloud.mobile.odata.core;

/** Short text. */
public abstract class i2_2 {

    public static String a(short value) {
        return Short.toString(value);
    }
}
