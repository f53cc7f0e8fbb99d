/*
 * Compares, checks and requires strings through StringValues. Methods a and e both call
 * StringValues.differs, so they give the same result for the same arguments, and c calls
 * equalStrings.
 */
package com.sap.cloud.mobile.odata.core;

/** Nullable string checks: difference (a, e), non-null (b), equality (c). */
public abstract class NullableString {

    public static boolean a(String left, String right) {
        return StringValues.differs(left, right);
    }

    public static String b(String value) {
        return StringValues.requireNonNull(value);
    }

    public static boolean c(String left, String right) {
        return StringValues.equalStrings(left, right);
    }

    public static boolean e(String left, String right) {
        return StringValues.differs(left, right);
    }
}
