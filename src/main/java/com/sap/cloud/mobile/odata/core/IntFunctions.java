package com.sap.cloud.mobile.odata.core;

/** Int functions: decimal text (d), boxing (f), code point description (g). */
public abstract class IntFunctions {

    @SuppressWarnings("unchecked")
    public static <T> T a(Object value) {
        return (T) value;
    }

    public static String d(int value) {
        return IntegerFormat.toDecimalString(value);
    }

    public static Integer f(int value) {
        return value;
    }

    public static String g(int codePoint) {
        return IntegerFormat.toUnicodeEscape(codePoint);
    }
}
