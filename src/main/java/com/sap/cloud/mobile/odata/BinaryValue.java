/*
 * Wraps a byte array as a DataValue: d0 and e0 wrap it, with e0 passing null through, and f0 and
 * g0 unwrap it by checked cast. Equality, hash and text all follow the array contents.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Binary value, with the same static API as the int value Int32Value.
 */
public class BinaryValue extends DataValue {
    /**
     * The array is kept as passed in, not copied, so later changes the caller makes to it show
     * through b0.
     */
    private byte[] s;

    private BinaryValue(byte[] value) {
        s = value;
    }

    public static BinaryValue d0(byte[] value) {
        return new BinaryValue(value);
    }

    public static BinaryValue e0(byte[] value) {
        return value == null ? null : d0(value);
    }

    public static byte[] f0(Object value) {
        return value == null ? null : g0(value);
    }

    public static byte[] g0(Object value) {
        // instanceof is false on null, so g0(null) throws CastException; f0 is the variant that
        // returns null instead.
        if (!(value instanceof BinaryValue)) {
            throw CastException.e(value, "binary");
        }
        return ((BinaryValue) value).b0();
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
        // Compares contents with Arrays.equals, so two wrappers of equal bytes are equal; hashCode
        // uses Arrays.hashCode so it agrees.
        return obj instanceof BinaryValue && java.util.Arrays.equals(g0(obj), b0());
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
