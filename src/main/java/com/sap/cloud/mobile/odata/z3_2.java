package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Sbyte value, with the same static API as the int value v9_2.
 */
public class z3_2 extends e6_2 {
    private byte s;

    private z3_2(byte value) {
        s = value;
    }

    public static z3_2 d0(byte value) {
        return new z3_2(value);
    }

    public static z3_2 e0(Byte value) {
        return value == null ? null : d0(value);
    }

    public static byte f0(Object value) {
        if (!(value instanceof z3_2)) {
            throw CastException.e(value, "sbyte");
        }
        return ((z3_2) value).b0();
    }

    @Override
    public int T() {
        return 5;
    }

    public final byte b0() {
        return s;
    }

    @Override
    public a6_2 c() {
        return q3_2.d;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof z3_2 && f0(obj) == b0();
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(b0());
    }

    @Override
    public String toString() {
        return String.valueOf(b0());
    }
}
