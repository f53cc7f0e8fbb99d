/*
 * Compares, null-checks and displays objects through ObjectValues. Methods a and c both call
 * equalValues, so they agree on every pair of arguments, and e produces the display text.
 */
package com.sap.cloud.mobile.odata.core;

/** Object checks: non-null (b), equality (a, c), text (e). */
public abstract class ObjectFunctions {

    public static boolean a(Object left, Object right) {
        return ObjectValues.equalValues(left, right);
    }

    public static Object b(Object value) {
        return ObjectValues.requireNonNull(value);
    }

    public static boolean c(Object left, Object right) {
        return ObjectValues.equalValues(left, right);
    }

    public static String e(Object value) {
        return ObjectValues.toDisplayString(value);
    }
}
