/*
 * Unboxes a possibly null Integer, returning the caller's default, or zero in unboxOrZero, when it
 * is null.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class NullableInts
{
    public static int unboxOrDefault(Integer value, int defaultInt) {
        return value == null ? defaultInt : IntegerValues.unboxInt(value);
    }

    public static int unboxOrZero(Integer value) {
        return NullableInts.unboxOrDefault(value, 0);
    }
}
