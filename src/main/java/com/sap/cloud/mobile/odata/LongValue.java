/*
 * Boxes a long as a data value of type code 8; the static helpers move between long, Long and the
 * boxed form, with null passing through the Long-based ones.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Long value, with the same static API as the int value Int32Value.
 */
public class LongValue extends DataValue {
    private long s;

    private LongValue(long value) {
        s = value;
    }

    public static LongValue d0(long value) {
        return new LongValue(value);
    }

    public static LongValue e0(Long value) {
        return value == null ? null : d0(value);
    }

    public static Long f0(Object value) {
        return value == null ? null : g0(value);
    }

    public static long g0(Object value) {
        if (!(value instanceof LongValue)) {
            // Only a LongValue passes, so an Int32Value or null throws here; f0 checks null first
            // so it can return null instead.
            throw CastException.e(value, "long");
        }
        return ((LongValue) value).b0();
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
        // The instanceof test runs first, so g0 never throws inside equals.
        return obj instanceof LongValue && g0(obj) == b0();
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
