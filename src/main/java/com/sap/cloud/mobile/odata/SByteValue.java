/*
 * Wraps one signed byte as a DataValue, built only through the static factories because the
 * constructor is private; e0 maps a null Byte to null, and f0 reads the byte back out of any
 * object.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Sbyte value, with the same static API as the int value Int32Value.
 */
public class SByteValue extends DataValue {
    private byte s;

    private SByteValue(byte value) {
        s = value;
    }

    public static SByteValue d0(byte value) {
        return new SByteValue(value);
    }

    public static SByteValue e0(Byte value) {
        return value == null ? null : d0(value);
    }

    /**
     * Throws CastException for null or for any object that is not an SByteValue, so callers get
     * either the byte or an exception.
     */
    public static byte f0(Object value) {
        if (!(value instanceof SByteValue)) {
            throw CastException.e(value, "sbyte");
        }
        return ((SByteValue) value).b0();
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
        // The instanceof test runs first, so f0 is reached only for an SByteValue and cannot throw
        // here.
        return obj instanceof SByteValue && f0(obj) == b0();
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
