/*
 * Wraps an int as a DataValue that reports type code 14 and q3_2.k. Values are made by d0, or by
 * e0, which maps null to null. f0 and g0 unwrap a value, and equals and hashCode compare by the
 * int alone.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Unsigned short value, with the same static API as the int value Int32Value.
 */
public class lf extends DataValue {
    private int s;

    private lf(int value) {
        s = value;
    }

    public static lf d0(int value) {
        return new lf(value);
    }

    public static lf e0(Integer value) {
        return value == null ? null : d0(value);
    }

    public static Integer f0(Object value) {
        return value == null ? null : g0(value);
    }

    public static int g0(Object value) {
        if (!(value instanceof lf)) {
            // Null reaches this throw too, because null instanceof lf is false, so f0 returns null
            // before it ever calls g0.
            throw CastException.e(value, "unsigned short");
        }
        return ((lf) value).b0();
    }

    @Override
    public int T() {
        return 14;
    }

    public final int b0() {
        return s;
    }

    @Override
    public a6_2 c() {
        return q3_2.k;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof lf && g0(obj) == b0();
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
