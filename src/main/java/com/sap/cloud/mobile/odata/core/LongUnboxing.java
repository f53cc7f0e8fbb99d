/*
 * Converts a boxed Long to a primitive long through LongValues.
 */
package com.sap.cloud.mobile.odata.core;

/** Unboxes a Long. */
public abstract class LongUnboxing {

    public static long a(Long value) {
        return LongValues.unboxLong(value);
    }
}
