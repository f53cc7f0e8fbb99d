package com.sap.cloud.mobile.odata;

/** Formats data objects as text for error messages and map keys. */
public abstract class ValueFormatter {

    public static String format(Object value) {
        return String.valueOf(value);
    }
}
