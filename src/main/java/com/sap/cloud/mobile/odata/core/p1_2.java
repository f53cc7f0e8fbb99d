package com.sap.cloud.mobile.odata.core;

/** Unboxes a Float. */
public abstract class p1_2 {

    public static float a(Float value) {
        return value.floatValue();
    }
}
