/*
 * Wraps an int as a data value of type code 13; e0 and f0 pass null through, while g0 unwraps with
 * a checked cast.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Unsigned byte value, with the same static API as the int value Int32Value.
 */
public class UnsignedByte extends DataValue {
    private int s;

    private UnsignedByte(int value) {
        s = value;
    }

    public static UnsignedByte d0(int value) {
        return new UnsignedByte(value);
    }

    public static UnsignedByte e0(Integer value) {
        // Null maps to null instead of failing on unboxing.
        return value == null ? null : d0(value);
    }

    public static Integer f0(Object value) {
        return value == null ? null : g0(value);
    }

    public static int g0(Object value) {
        if (!(value instanceof UnsignedByte)) {
            // Null also throws here, since instanceof is false for null.
            throw CastException.e(value, "unsigned byte");
        }
        return ((UnsignedByte) value).b0();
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
        // Equal only to another UnsignedByte holding the same int; hashCode uses that same int,
        // keeping the two consistent.
        return obj instanceof UnsignedByte && g0(obj) == b0();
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
