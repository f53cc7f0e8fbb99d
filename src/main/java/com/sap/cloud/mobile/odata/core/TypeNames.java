package com.sap.cloud.mobile.odata.core;

/** Names of the runtime types of values, for messages. */
public abstract class TypeNames {

    public static String nameOf(Object value) {
        return value == null ? "null" : value.getClass().getName();
    }
}
