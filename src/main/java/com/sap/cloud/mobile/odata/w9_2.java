package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

public class w9_2 extends e6_2 {

    /**
     * Shared instance built from 0.
     */
    public static final w9_2 X;
    static {
        X = w9_2.d0(com.sap.cloud.mobile.odata.core.w0_2.d(0));
    }

    private java.math.BigInteger s;

    private w9_2() {
        this.s = new java.math.BigInteger("0");
    }

    private static w9_2 U(java.math.BigInteger value) {
        w9_2 result = new w9_2();
        result.s = value;
        return result;
    }

    /**
     * Returns 0 when x0_2.d holds for the two values. Otherwise x0_2.h picks -1 or 1.
     */
    public static int W(w9_2 left, w9_2 right) {
        java.math.BigInteger leftValue = left.b0();
        java.math.BigInteger rightValue = right.b0();
        return com.sap.cloud.mobile.odata.core.x0_2.d(leftValue, rightValue) ? 0 : com.sap.cloud.mobile.odata.core.x0_2.h(leftValue, rightValue) ? -1 : 1;
    }

    public static boolean Y(w9_2 left, w9_2 right) {
        // Null-safe: two nulls compare equal, and a null never equals a non-null.
        if (left == null || right == null) return (left == null) == (right == null);
        return com.sap.cloud.mobile.odata.core.x0_2.d(left.b0(), right.b0());
    }

    public static w9_2 d0(java.math.BigInteger value) {
        return w9_2.U(value);
    }

    /**
     * Unlike d0, a null input gives null instead of a wrapped null.
     */
    public static w9_2 e0(java.math.BigInteger value) {
        return value == null ? null : w9_2.U(com.sap.cloud.mobile.odata.core.r1_2.a(value));
    }

    public static java.math.BigInteger f0(Object self) {
        // Any value that is not a w9_2, including null, throws CastException rather than returning
        // null.
        if (!(self instanceof w9_2)) throw CastException.e(self, "integer");
        return ((w9_2)self).b0();
    }

    @Override
    public int T() {
        return 9;
    }

    public final java.math.BigInteger b0() {
        return this.s;
    }

    @Override
    public a6_2 c() {
        return q3_2.C;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof w9_2 && com.sap.cloud.mobile.odata.core.x0_2.d(w9_2.f0(other), this.b0());
    }

    @Override
    public int hashCode() {
        // Hashes the text form. Values equal under x0_2.d must print the same, or hashCode stops
        // agreeing with equals.
        return com.sap.cloud.mobile.odata.core.d2_2.a(this.toString());
    }

    @Override
    public String toString() {
        return com.sap.cloud.mobile.odata.core.h2_2.g(this.b0());
    }
}
