/*
 * Unwraps a Float through floatValue, so null throws NullPointerException.
 */
package com.sap.cloud.mobile.odata.core;

/** Unboxes a Float. */
public abstract class FloatUnboxing {

    public static float a(Float value) {
        return value.floatValue();
    }
}
