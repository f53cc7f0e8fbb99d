package com.sap.cloud.mobile.odata.core;

/** Character tests and conversions used by the parsers, encoders and the trace logger. */
public abstract class CharClasses {

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isHexDigit(char ch) {
        return isDigit(ch) || (ch >= 'a' && ch <= 'f') || (ch >= 'A' && ch <= 'F');
    }

    /** The URL-unreserved characters: ASCII letters, digits and "-._~". */
    public static boolean isUnreserved(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || isDigit(ch)
            || ch == '-' || ch == '.' || ch == '_' || ch == '~';
    }

    public static boolean isUpperCase(char ch) {
        return Character.isUpperCase(ch);
    }

    public static char toUpperCase(char ch) {
        return Character.toUpperCase(ch);
    }

    public static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n';
    }

    /** A control or non-ASCII character as a "\\uXXXX" escape. */
    public static String escape(char ch) {
        return String.format("\\u%04X", (int) ch);
    }
}
