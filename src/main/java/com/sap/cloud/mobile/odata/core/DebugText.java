package com.sap.cloud.mobile.odata.core;

/** The debug text of a value. */
public abstract class DebugText {

    public static String b(Object value) {
        return ObjectValues.toDebugString(value);
    }
}
