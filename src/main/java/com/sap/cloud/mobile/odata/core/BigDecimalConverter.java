package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;

/** Decimal conversions under their short names (DecimalConversions): from byte (a), double (b), float (c),
 * int (d), long (e), short (f); to byte (g), double (h), float (i), int (j), long (l), short (m), text (n). */
public abstract class BigDecimalConverter {

    public static BigDecimal a(byte value) {
        return DecimalConversions.fromByte(value);
    }

    public static BigDecimal b(double value) {
        return DecimalConversions.fromDouble(value);
    }

    public static BigDecimal c(float value) {
        return DecimalConversions.fromFloat(value);
    }

    public static BigDecimal d(int value) {
        return DecimalConversions.fromInt(value);
    }

    public static BigDecimal e(long value) {
        return DecimalConversions.fromLong(value);
    }

    public static BigDecimal f(short value) {
        return DecimalConversions.fromShort(value);
    }

    public static byte g(BigDecimal value) {
        return DecimalConversions.toByte(value);
    }

    public static double h(BigDecimal value) {
        return DecimalConversions.toDouble(value);
    }

    public static float i(BigDecimal value) {
        return DecimalConversions.toFloat(value);
    }

    public static int j(BigDecimal value) {
        return DecimalConversions.toInt(value);
    }

    public static long l(BigDecimal value) {
        return DecimalConversions.toLong(value);
    }

    public static short m(BigDecimal value) {
        return DecimalConversions.toShort(value);
    }

    public static String n(BigDecimal value) {
        return DecimalConversions.toText(value);
    }
}
