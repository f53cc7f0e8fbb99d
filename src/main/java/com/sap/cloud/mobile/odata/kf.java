package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Unsigned byte value, with the same static API as the int value v9_2.
 */
public class kf extends e6_2 {
    private int s;

    private kf(int value) {
        s = value;
    }

    public static kf d0(int value) {
        return new kf(value);
    }

    public static kf e0(Integer value) {
        return value == null ? null : d0(value);
    }

    public static Integer f0(Object value) {
        return value == null ? null : g0(value);
    }

    public static int g0(Object value) {
        if (!(value instanceof kf)) {
            throw CastException.e(value, "unsigned byte");
        }
        return ((kf) value).b0();
    }

    @Override
    public int T() {
        return 13;
    }

    public final int b0() {
        return s;
    }

    @Override
    public a6_2 c() {
        return q3_2.j;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof kf && g0(obj) == b0();
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(b0());
    }

    @Override
    public String toString() {
        return String.valueOf(b0());
    }
}
