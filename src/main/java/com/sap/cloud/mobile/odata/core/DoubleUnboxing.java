/*
 * Turns a boxed Double into a primitive double through DoubleValues.
 */
package com.sap.cloud.mobile.odata.core;

/** Unboxes a Double. */
public abstract class DoubleUnboxing {

    public static double a(Double value) {
        return DoubleValues.unboxDouble(value);
    }
}
