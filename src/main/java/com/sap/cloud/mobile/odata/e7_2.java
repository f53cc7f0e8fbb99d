/*
 * Wraps one double as a DataValue whose field is set only in the constructor: d0 and e0 build it,
 * and h0 and f0 unwrap any Object after a type check.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Double value; h0 reads the primitive.
 */
public class e7_2 extends DataValue {
    private double s;

    private e7_2(double value) {
        s = value;
    }

    public static e7_2 d0(double value) {
        return new e7_2(value);
    }

    public static e7_2 e0(Double value) {
        return value == null ? null : d0(value);
    }

    public static Double f0(Object value) {
        return value == null ? null : h0(value);
    }

    public static double h0(Object value) {
        // Null fails the instanceof test too, so h0 throws for null; f0 is the form that returns
        // null instead.
        if (!(value instanceof e7_2)) {
            throw CastException.e(value, "double");
        }
        return ((e7_2) value).b0();
    }

    @Override
    public int T() {
        return 12;
    }

    public final double b0() {
        return s;
    }

    /**
     * Literal for the values a number cannot show: INF, -INF, NaN.
     */
    public final String g0() {
        // NaN is tested first because NaN > 0 is false and would otherwise fall through to -INF.
        return Double.isNaN(s) ? "NaN" : s > 0 ? "INF" : "-INF";
    }

    @Override
    public a6_2 c() {
        return q3_2.h;
    }

    @Override
    public boolean equals(Object obj) {
        // Double.compare makes NaN equal NaN and 0.0 unequal to -0.0, which matches how
        // Double.hashCode below treats those values.
        return obj instanceof e7_2 && Double.compare(h0(obj), b0()) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(b0());
    }

    @Override
    public String toString() {
        return String.valueOf(b0());
    }
}
