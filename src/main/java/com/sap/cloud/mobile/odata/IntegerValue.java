/*
 * Wraps an arbitrary-size BigInteger as a DataValue with type code 9. d0 wraps the given value
 * directly, while e0 maps null to null and otherwise passes the value through BigIntegerRequire.a.
 * Equality and ordering go through BigIntegerArithmetic rather than BigInteger's own methods. f0
 * unwraps any Object, and X is a shared value built from BigIntegerConverter.d(0).
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

public class IntegerValue extends DataValue {

    public static final IntegerValue X;
    static {
        X = IntegerValue.d0(com.sap.cloud.mobile.odata.core.BigIntegerConverter.d(0));
    }

    private java.math.BigInteger s;

    private IntegerValue() {
        // This zero is replaced straight away in U, the only caller of this constructor.
        this.s = new java.math.BigInteger("0");
    }

    private static IntegerValue U(java.math.BigInteger value) {
        IntegerValue result = new IntegerValue();
        result.s = value;
        return result;
    }

    /**
     * Returns 0 when BigIntegerArithmetic.d holds for the two values. Otherwise BigIntegerArithmetic.h picks -1 or 1.
     */
    public static int W(IntegerValue left, IntegerValue right) {
        java.math.BigInteger leftValue = left.b0();
        java.math.BigInteger rightValue = right.b0();
        return com.sap.cloud.mobile.odata.core.BigIntegerArithmetic.d(leftValue, rightValue) ? 0 : com.sap.cloud.mobile.odata.core.BigIntegerArithmetic.h(leftValue, rightValue) ? -1 : 1;
    }

    public static boolean Y(IntegerValue left, IntegerValue right) {
        // Two nulls count as equal; a single null is never equal to a value.
        if (left == null || right == null) return (left == null) == (right == null);
        return com.sap.cloud.mobile.odata.core.BigIntegerArithmetic.d(left.b0(), right.b0());
    }

    public static IntegerValue d0(java.math.BigInteger value) {
        // Unlike e0, d0 does no null check and does not pass through BigIntegerRequire.a.
        return IntegerValue.U(value);
    }

    public static IntegerValue e0(java.math.BigInteger value) {
        return value == null ? null : IntegerValue.U(com.sap.cloud.mobile.odata.core.BigIntegerRequire.a(value));
    }

    public static java.math.BigInteger f0(Object self) {
        // Any value that is not a IntegerValue, including null, throws CastException rather than returning
        // null.
        if (!(self instanceof IntegerValue)) throw CastException.e(self, "integer");
        return ((IntegerValue)self).b0();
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
        // The instanceof test comes first, so f0 cannot throw from inside equals.
        return other instanceof IntegerValue && com.sap.cloud.mobile.odata.core.BigIntegerArithmetic.d(IntegerValue.f0(other), this.b0());
    }

    @Override
    public int hashCode() {
        // Hashes the text form. Values equal under BigIntegerArithmetic.d must print the same, or hashCode stops
        // agreeing with equals.
        return com.sap.cloud.mobile.odata.core.StringHash.a(this.toString());
    }

    @Override
    public String toString() {
        // The text comes from NumberText.g, and hashCode depends on that same text.
        return com.sap.cloud.mobile.odata.core.NumberText.g(this.b0());
    }
}
