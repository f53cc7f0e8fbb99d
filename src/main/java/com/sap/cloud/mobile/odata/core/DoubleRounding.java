package com.sap.cloud.mobile.odata.core;

/** Rounds a double to the nearest whole number. */
public abstract class DoubleRounding {

    public static double c(double value) {
        return Math.rint(value);
    }
}
