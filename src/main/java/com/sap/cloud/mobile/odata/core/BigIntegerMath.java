package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

/**
 * Basic operations for big integers.
 */

public abstract class BigIntegerMath
{
    // ================================================================================================================
    // Properties

    private final static BigInteger ZERO = new BigInteger("0");

    // ================================================================================================================
    // Public functions

    /**
     * Adds two #com.sap.cloud.mobile.odata.core.BigIntegers together.
     */
    public static BigInteger add(BigInteger left, BigInteger right) {
        // BigInteger is immutable; both arguments stay unchanged and a new value is returned.
        return left.add(right);
    }

    /**
     * Compares two BigIntegers and returns an integer that indicates whether the
     * current BigInteger is less than, equal to, or greater than the opposing BigInteger.
     */
    public static int compare(BigInteger left, BigInteger right) {
        // BigInteger.compareTo returns -1, 0 or 1; null arguments throw NullPointerException.
        return left.compareTo(right);
    }

    /**
     * Divides two #com.sap.cloud.mobile.odata.core.BigIntegers, throwing an #InfinityException for a zero divisor.
     */
    public static BigInteger divide(BigInteger dividend, BigInteger divisor) {
        // The check comes first so that a zero divisor raises InfinityException instead of the
        // ArithmeticException BigInteger.divide would throw.
        if (equal(divisor, ZERO))
            throw new InfinityException();
        // Truncates toward zero: -7 / 2 gives -3.
        return dividend.divide(divisor);
    }

    public static boolean equal(BigInteger left, BigInteger right) {
        return compare(left, right) == 0;
    }

    /**
     * Determines whether a BigInteger is greater than or equal to a specified BigInteger.
     */
    public static boolean greaterOrEqual(BigInteger left, BigInteger right) {
        return compare(left, right) >= 0;
    }

    /**
     * Determines whether a BigInteger is greater than a specified BigInteger.
     */
    public static boolean greater(BigInteger left, BigInteger right) {
        return compare(left, right) > 0;
    }

    /**
     * Determines whether a BigInteger is less than or equal to a specified BigInteger.
     */
    public static boolean lessOrEqual(BigInteger left, BigInteger right) {
        return compare(left, right) <= 0;
    }

    /**
     * Determines whether a BigInteger is less than a specified BigInteger.
     */
    public static boolean less(BigInteger left, BigInteger right) {
        return compare(left, right) < 0;
    }

    /**
     * Multiplies two #com.sap.cloud.mobile.odata.core.BigIntegers together.
     */
    public static BigInteger multiply(BigInteger left, BigInteger right) {
        return left.multiply(right);
    }

    /**
     * Multiplies a value by -1.
     */
    public static BigInteger negate(BigInteger value) {
        return value.negate();
    }

    public static boolean notEqual(BigInteger left, BigInteger right) {
        return compare(left, right) != 0;
    }

    /**
     * Returns the remainder resulting from the division of one BigInteger by another.
     */
    public static BigInteger remainder(BigInteger dividend, BigInteger divisor) {
        // The result takes the sign of the dividend: -7 remainder 2 gives -1, and 7 remainder -2
        // gives 1.
        return dividend.remainder(divisor);
    }

    /**
     * Subtracts the second BigInteger from the first.
     */
    public static BigInteger subtract(BigInteger left, BigInteger right) {
        return left.subtract(right);
    }

}
