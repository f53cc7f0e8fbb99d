/*
 * Tests strings for equality (c) or difference (e) through StringValues, the same calls as
 * NullableString's c and e.
 */
package com.sap.cloud.mobile.odata.core;

/** String equality (c) and difference (e). */
public abstract class StringEquality {

    public static boolean c(String left, String right) {
        return StringValues.equalStrings(left, right);
    }

    public static boolean e(String left, String right) {
        return StringValues.differs(left, right);
    }
}
