/*
 * Checks and parses integer text through NumberParser: d tests for an int, j parses an Integer,
 * and l a Long.
 */
package com.sap.cloud.mobile.odata.core;

/** Integer text checks and parsing. */
public abstract class IntegerParser {

    public static boolean d(String text) {
        return NumberParser.isInt(text);
    }

    public static Integer j(String text) {
        return NumberParser.parseInt(text);
    }

    public static Long l(String text) {
        return NumberParser.parseLong(text);
    }
}
