package com.sap.cloud.mobile.odata.core;

/** Unboxes an Integer, null giving 0. */
public abstract class IntegerOrZero {

    public static int b(Integer value) {
        return NullableInts.unboxOrZero(value);
    }
}
