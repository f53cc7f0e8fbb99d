package com.sap.cloud.mobile.odata.core;

/** Type names of values, for messages. */
public abstract class ClassNames {

    public static String a(Object value) {
        return TypeNames.nameOf(value);
    }

    public static String b(Object value) {
        return TypeNames.nameOf(value);
    }
}
