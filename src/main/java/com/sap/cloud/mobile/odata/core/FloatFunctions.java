/*
 * Tests a float for infinity (b) or NaN (c) and renders it as default text (g), each through
 * FloatFormatter.
 */
package com.sap.cloud.mobile.odata.core;

/** Float checks and text. */
public abstract class FloatFunctions {

    public static boolean b(float value) {
        return FloatFormatter.isInfinite(value);
    }

    public static boolean c(float value) {
        return FloatFormatter.isNaN(value);
    }

    public static String g(float value) {
        return FloatFormatter.formatFloatDefault(value);
    }
}
