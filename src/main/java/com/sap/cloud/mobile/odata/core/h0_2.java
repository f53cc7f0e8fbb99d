package com.sap.cloud.mobile.odata.core;

/** Rounds a double to the nearest whole number. */
public abstract class h0_2 {

    public static double c(double value) {
        return Math.rint(value);
    }
}
