package com.sap.cloud.mobile.odata.core;

/** Boolean text (BooleanStrings). */
public abstract class p_2 {

    public static String a(boolean value) {
        return BooleanStrings.booleanToString(value);
    }
}
