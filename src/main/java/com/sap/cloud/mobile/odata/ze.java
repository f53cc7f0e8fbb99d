/*
 * Wraps one Java String as a DataValue typed q3_2.I, with static helpers that wrap and unwrap it.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * String value, with the same static API as the int value Int32Value.
 */
public class ze extends DataValue {
    private String s = "";

    private ze() {}

    public static ze d0(String value) {
        ze instance = new ze();
        instance.s = value;
        return instance;
    }

    public static ze e0(String value) {
        // e0 and f0 pass null through as null. d0 and g0 do not check for null, and g0 throws
        // CastException on it.
        return value == null ? null : d0(value);
    }

    public static String f0(Object value) {
        return value == null ? null : g0(value);
    }

    public static String g0(Object value) {
        if (!(value instanceof ze)) {
            throw CastException.e(value, "string");
        }
        return ((ze) value).b0();
    }

    @Override
    public int T() {
        return 1;
    }

    public final String b0() {
        return s;
    }

    @Override
    public a6_2 c() {
        return q3_2.I;
    }

    @Override
    public boolean equals(Object obj) {
        // Two ze values are equal when their strings are equal, and hashCode uses the same string,
        // so equal values hash alike.
        return obj instanceof ze && g0(obj).equals(b0());
    }

    @Override
    public int hashCode() {
        return b0().hashCode();
    }

    @Override
    public String toString() {
        return b0();
    }
}
