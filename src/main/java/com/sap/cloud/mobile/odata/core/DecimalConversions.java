/*
 * Converts between BigDecimal and Java primitive numbers. Integer types become BigDecimal exactly
 * through BigDecimal.valueOf, and floating types go through text formatting and XSD decimal
 * parsing. Going back to an integer type first floors the decimal to a BigInteger, which
 * BigIntegers then narrows.
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class DecimalConversions {

    public static BigDecimal fromByte(byte from) {
        return BigDecimal.valueOf(from);
    }

    public static BigDecimal fromDouble(double from) {
        // The double is rendered as text by DoubleFormat.formatFixed and that text is parsed. The
        // result therefore holds exactly the digits of the formatted text.
        String rep = DoubleFormat.formatFixed(from, 4);
        return XsdValues.parseDecimal(rep);
    }

    public static BigDecimal fromFloat(float from) {
        String rep = FloatFormatter.formatFloat(from, 4);
        return XsdValues.parseDecimal(rep);
    }

    public static BigDecimal fromInt(int from) {
        return BigDecimal.valueOf(from);
    }

    public static BigDecimal fromLong(long from) {
        return BigDecimal.valueOf(from);
    }

    public static BigDecimal fromShort(short from) {
        return BigDecimal.valueOf(from);
    }

    public static byte toByte(BigDecimal self) {
        BigInteger rounded = toBigInteger(self);
        return BigIntegers.toByte(rounded);
    }

    /**
     * Both floating conversions write the decimal as XSD text and parse it back.
     */
    public static double toDouble(BigDecimal self) {
        String rep = toText(self);
        return XsdValues.parseDouble(rep);
    }

    public static float toFloat(BigDecimal self) {
        String rep = toText(self);
        return XsdValues.parseFloat(rep);
    }

    public static int toInt(BigDecimal self) {
        BigInteger rounded = toBigInteger(self);
        return BigIntegers.toInt(rounded);
    }

    /**
     * The value is floored first, so fractions move toward negative infinity: 2.7 becomes 2 and
     * -2.7 becomes -3. toByte, toShort, toInt and toLong all go through this step.
     */
    public static BigInteger toBigInteger(BigDecimal self) {
        BigDecimal floored = DecimalRounding.floor(self);
        String s = toText(floored);
        return XsdValues.parseBigInteger(s);
    }

    public static long toLong(BigDecimal self) {
        BigInteger rounded = toBigInteger(self);
        return BigIntegers.toLong(rounded);
    }

    public static short toShort(BigDecimal self) {
        BigInteger rounded = toBigInteger(self);
        return BigIntegers.toShort(rounded);
    }

    public static String toText(BigDecimal self) {
        return XsdValues.formatDecimal(self);
    }
}
