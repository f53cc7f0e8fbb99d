package com.sap.cloud.mobile.odata.core;

/** Double constants: NaN (a), negative infinity (b), positive infinity (c). */
public abstract class DoubleSpecialValues {

    public static double a() {
        return Double.NaN;
    }

    public static double b() {
        return Double.NEGATIVE_INFINITY;
    }

    public static double c() {
        return Double.POSITIVE_INFINITY;
    }
}
