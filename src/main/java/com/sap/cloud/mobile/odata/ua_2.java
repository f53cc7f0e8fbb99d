package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Long value, with the same static API as the int value v9_2.
 */
public class ua_2 extends e6_2 {
    private long s;

    private ua_2(long value) {
        s = value;
    }

    public static ua_2 d0(long value) {
        return new ua_2(value);
    }

    public static ua_2 e0(Long value) {
        return value == null ? null : d0(value);
    }

    public static Long f0(Object value) {
        return value == null ? null : g0(value);
    }

    public static long g0(Object value) {
        if (!(value instanceof ua_2)) {
            throw CastException.e(value, "long");
        }
        return ((ua_2) value).b0();
    }

    @Override
    public int T() {
        return 8;
    }

    public final long b0() {
        return s;
    }

    @Override
    public a6_2 c() {
        return q3_2.G;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ua_2 && g0(obj) == b0();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(b0());
    }

    @Override
    public String toString() {
        return String.valueOf(b0());
    }
}
