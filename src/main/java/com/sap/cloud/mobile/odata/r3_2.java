package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Binary value, with the same static API as the int value v9_2.
 */
public class r3_2 extends e6_2 {
    private byte[] s;

    private r3_2(byte[] value) {
        s = value;
    }

    public static r3_2 d0(byte[] value) {
        return new r3_2(value);
    }

    public static r3_2 e0(byte[] value) {
        return value == null ? null : d0(value);
    }

    public static byte[] f0(Object value) {
        return value == null ? null : g0(value);
    }

    public static byte[] g0(Object value) {
        if (!(value instanceof r3_2)) {
            throw CastException.e(value, "binary");
        }
        return ((r3_2) value).b0();
    }

    @Override
    public int T() {
        return 2;
    }

    public final byte[] b0() {
        return s;
    }

    @Override
    public a6_2 c() {
        return q3_2.b;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof r3_2 && java.util.Arrays.equals(g0(obj), b0());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(b0());
    }

    @Override
    public String toString() {
        return java.util.Arrays.toString(b0());
    }
}
