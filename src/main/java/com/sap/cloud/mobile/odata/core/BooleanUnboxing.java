package com.sap.cloud.mobile.odata.core;

/** Unboxes a Boolean, with an optional default for null. */
public abstract class BooleanUnboxing {

    public static boolean a(Boolean value) {
        return value.booleanValue();
    }

    public static boolean b(Boolean value, boolean defaultValue) {
        return value == null ? defaultValue : value;
    }
}
