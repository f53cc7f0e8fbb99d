/*
 * Wraps one short as a DataValue; d0 and e0 build it and f0 unwraps any Object after a type check,
 * like the double wrapper but with no unwrap that returns null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Short value, with the same static API as the int value Int32Value.
 */
public class ke extends DataValue {
    private short s;

    private ke(short value) {
        s = value;
    }

    public static ke d0(short value) {
        return new ke(value);
    }

    public static ke e0(Short value) {
        return value == null ? null : d0(value);
    }

    public static short f0(Object value) {
        // Null fails the instanceof test, so f0 throws CastException rather than returning a
        // default.
        if (!(value instanceof ke)) {
            throw CastException.e(value, "short");
        }
        return ((ke) value).b0();
    }

    @Override
    public int T() {
        return 6;
    }

    public final short b0() {
        return s;
    }

    @Override
    public a6_2 c() {
        return q3_2.f;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test runs first, so f0 here never throws; an argument of any other type
        // is simply unequal.
        return obj instanceof ke && f0(obj) == b0();
    }

    @Override
    public int hashCode() {
        return Short.hashCode(b0());
    }

    @Override
    public String toString() {
        return String.valueOf(b0());
    }
}
