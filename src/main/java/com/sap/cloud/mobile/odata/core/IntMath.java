package com.sap.cloud.mobile.odata.core;

/**
 * Basic operations for 32-bit signed integers.
 */

public abstract class IntMath
{
    // ================================================================================================================
    // Public functions

    /**
     * Returns the absolute value of the specified 32-bit integer.
     */
    public static int abs(int value) {
        // Integer.MIN_VALUE has no positive counterpart, so it is clamped to Integer.MAX_VALUE.
        // Math.abs would return it negative.
        return value < 0 ? (value == Integer.MIN_VALUE) ? Integer.MAX_VALUE : -value : value;
    }

    /**
     * Gets maximum of two specified Integers.
     */
    public static int max(int value1, int value2) {
        return value2 > value1 ? value2 : value1;
    }

    /**
     * Gets minimum of two specified Integers.
     */
    public static int min(int value1, int value2) {
        return value2 < value1 ? value2 : value1;
    }

}
