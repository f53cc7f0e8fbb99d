/*
 * Boolean DataValue backed by two shared instances: d0 picks TRUE or FALSE, e0 maps null to null,
 * and g0 and f0 unwrap by checked cast.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Boolean value, with the same static API as the int value Int32Value.
 */
public class BooleanValue extends DataValue {
    /**
     * The private constructor is used only for these two, so every instance is one of them and
     * identity comparison matches value comparison.
     */
    private static final BooleanValue TRUE = new BooleanValue(true);
    private static final BooleanValue FALSE = new BooleanValue(false);

    private final boolean s;

    private BooleanValue(boolean value) {
        s = value;
    }

    public static BooleanValue d0(boolean value) {
        return value ? TRUE : FALSE;
    }

    public static BooleanValue e0(Boolean value) {
        return value == null ? null : d0(value);
    }

    public static Boolean f0(Object value) {
        // Returns null for null; otherwise g0 unboxes the value, throwing CastException for
        // anything that is not a BooleanValue.
        return value == null ? null : g0(value);
    }

    public static boolean g0(Object value) {
        if (!(value instanceof BooleanValue)) {
            throw CastException.e(value, "boolean");
        }
        return ((BooleanValue) value).s;
    }

    @Override
    public int T() {
        return 3;
    }

    @Override
    public a6_2 c() {
        return q3_2.c;
    }

    @Override
    public String toString() {
        return s ? "true" : "false";
    }
}
