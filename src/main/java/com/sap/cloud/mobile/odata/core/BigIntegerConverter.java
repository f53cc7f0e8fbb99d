package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

/** Integer conversions under their short names (BigIntegers): from byte (a), double (b), float (c), int (d),
 * long (e), short (f); to byte (g), double (h), float (i), int (j), long (k), short (l), text (m). */
public abstract class BigIntegerConverter {

    public static BigInteger a(byte value) {
        return BigIntegers.toBigInteger(value);
    }

    public static BigInteger b(double value) {
        return BigIntegers.doubleToBigInteger(value);
    }

    public static BigInteger c(float value) {
        return BigIntegers.floatToBigInteger(value);
    }

    public static BigInteger d(int value) {
        return BigIntegers.intToBigInteger(value);
    }

    public static BigInteger e(long value) {
        return BigIntegers.longToBigInteger(value);
    }

    public static BigInteger f(short value) {
        return BigIntegers.shortToBigInteger(value);
    }

    public static byte g(BigInteger value) {
        return BigIntegers.toByte(value);
    }

    public static double h(BigInteger value) {
        return BigIntegers.toDouble(value);
    }

    public static float i(BigInteger value) {
        return BigIntegers.toFloat(value);
    }

    public static int j(BigInteger value) {
        return BigIntegers.toInt(value);
    }

    public static long k(BigInteger value) {
        return BigIntegers.toLong(value);
    }

    public static short l(BigInteger value) {
        return BigIntegers.toShort(value);
    }

    public static String m(BigInteger value) {
        return BigIntegers.toDecimalString(value);
    }
}
