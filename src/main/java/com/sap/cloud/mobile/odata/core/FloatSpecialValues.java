package com.sap.cloud.mobile.odata.core;

/** Float constants: NaN (a), negative infinity (b), positive infinity (c). */
public abstract class FloatSpecialValues {

    public static float a() {
        return Float.NaN;
    }

    public static float b() {
        return Float.NEGATIVE_INFINITY;
    }

    public static float c() {
        return Float.POSITIVE_INFINITY;
    }
}
