/*
 * Gives the larger (b) or smaller (c) of two ints through IntMath.
 */
package com.sap.cloud.mobile.odata.core;

/** Int minimum and maximum. */
public abstract class IntMinMax {

    public static int b(int x, int y) {
        return IntMath.max(x, y);
    }

    public static int c(int x, int y) {
        return IntMath.min(x, y);
    }
}
