/*
 * Forwards double tests for infinity and NaN, and number formatting, to DoubleFormat under
 * one-letter names.
 */
package com.sap.cloud.mobile.odata.core;

/** Double checks and text. */
public abstract class DoubleFunctions {

    public static boolean b(double value) {
        return DoubleFormat.isInfinite(value);
    }

    public static boolean c(double value) {
        return DoubleFormat.isNaN(value);
    }

    public static String g(double value) {
        return DoubleFormat.formatDouble(value);
    }
}
