package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Number parsing (null when the text is not a number of the type) and number text. */
public abstract class NumberText {

    public static Integer B(String text) {
        return q(text);
    }

    public static String c(BigDecimal value) {
        return value.toPlainString();
    }

    public static String e(float value) {
        return Float.toString(value);
    }

    public static String f(int value) {
        return Integer.toString(value);
    }

    public static String g(BigInteger value) {
        return value.toString();
    }

    public static Byte k(String text) {
        return NumberParser.parseByte(text);
    }

    public static Double m(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static BigDecimal n(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static BigInteger o(String text) {
        try {
            return new BigInteger(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Float p(String text) {
        try {
            return Float.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer q(String text) {
        return NumberParser.parseInt(text);
    }

    public static Long s(String text) {
        return NumberParser.parseLong(text);
    }

    public static Short t(String text) {
        return NumberParser.parseShort(text);
    }

    /** An unsigned byte, 0 to 255. */
    public static Integer u(String text) {
        return inRange(text, 0, 255);
    }

    /** An unsigned short, 0 to 65535. */
    public static Integer v(String text) {
        return inRange(text, 0, 65535);
    }

    private static Integer inRange(String text, int min, int max) {
        Integer v = q(text);
        return v == null || v < min || v > max ? null : v;
    }

    /** The decimal of an integer text (as read back from an integer value). */
    public static BigDecimal y(String text) {
        return new BigDecimal(text);
    }

    /** The integer of a decimal text, the fraction dropped. */
    public static BigInteger C(String text) {
        return new BigDecimal(text).toBigInteger();
    }
}
