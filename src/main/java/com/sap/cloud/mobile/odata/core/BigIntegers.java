package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

/**
 * Converts between BigIntegers and the other base data types.
 */

public abstract class BigIntegers
{
    // ================================================================================================================
    // Public functions

    /**
     * Converts an 8-bit signed integer to a BigInteger.
     */
    public static BigInteger toBigInteger(byte value) {
        // Widening to BigInteger keeps the sign and cannot go out of range.
        return BigInteger.valueOf(value);
    }

    /**
     * Converts a double to a BigInteger by formatting it without fraction digits.
     */
    public static BigInteger doubleToBigInteger(double value) {
        // How the fraction is dropped depends on DoubleFormat.formatFixed with 0 digits. Its text
        // is then parsed as an XSD integer.
        return XsdValues.parseBigInteger(DoubleFormat.formatFixed(value, 0));
    }

    /**
     * Converts a float to a BigInteger by formatting it without fraction digits.
     */
    public static BigInteger floatToBigInteger(float value) {
        // As for doubles, the result depends on FloatFormatter.formatFloat with 0 digits.
        return XsdValues.parseBigInteger(FloatFormatter.formatFloat(value, 0));
    }

    /**
     * Converts a 32-bit signed integer to a BigInteger.
     */
    public static BigInteger intToBigInteger(int value) {
        return BigInteger.valueOf(value);
    }

    /**
     * Converts a 64-bit signed integer to a BigInteger.
     */
    public static BigInteger longToBigInteger(long value) {
        return BigInteger.valueOf(value);
    }

    /**
     * Converts a 16-bit signed integer to a BigInteger.
     */
    public static BigInteger shortToBigInteger(short value) {
        return BigInteger.valueOf(value);
    }

    /**
     * Converts a BigInteger to an 8-bit signed integer via its decimal form.
     */
    public static byte toByte(BigInteger value) {
        // Goes through decimal text, so out-of-range values are handled by XsdValues.parseByte.
        // BigInteger.byteValue would keep only the low-order bits.
        return XsdValues.parseByte(BigIntegers.toDecimalString(value));
    }

    /**
     * Converts a BigInteger to a 64-bit floating point value via its decimal form.
     */
    public static double toDouble(BigInteger value) {
        // Precision handling is left to XsdValues.parseDouble on the decimal text.
        return XsdValues.parseDouble(BigIntegers.toDecimalString(value));
    }

    /**
     * Converts a BigInteger to a 32-bit floating point value via its decimal form.
     */
    public static float toFloat(BigInteger value) {
        return XsdValues.parseFloat(BigIntegers.toDecimalString(value));
    }

    /**
     * Converts a BigInteger to a 32-bit signed integer via its decimal form.
     */
    public static int toInt(BigInteger value) {
        // As with toByte, range handling is left to XsdValues.parseInt.
        return XsdValues.parseInt(BigIntegers.toDecimalString(value));
    }

    /**
     * Converts a BigInteger to a 64-bit signed integer via its decimal form.
     */
    public static long toLong(BigInteger value) {
        // As with toByte, range handling is left to XsdValues.parseLong.
        return XsdValues.parseLong(BigIntegers.toDecimalString(value));
    }

    /**
     * Converts a BigInteger to a 16-bit signed integer via its decimal form.
     */
    public static short toShort(BigInteger value) {
        // As with toByte, range handling is left to XsdValues.parseShort.
        return XsdValues.parseShort(BigIntegers.toDecimalString(value));
    }

    /**
     * Returns a textual decimal-based representation for this big integer.
     */
    public static String toDecimalString(BigInteger value) {
        return XsdValues.formatInteger(value);
    }
}
