/*
 * Classifies code points for XML 1.0 name rules. Most tests delegate to java.lang.Character, while
 * the extender and compatibility tests use fixed code-point lists.
 */
package com.sap.cloud.mobile.odata.core;

/** The character classes of XML 1.0 names (letters, digits, combining marks, extenders ...). */
public abstract class CharTypes {

    public static boolean isLetter(int ch) {
        return Character.isLetter(ch);
    }

    public static boolean isDigit(int ch) {
        return Character.isDigit(ch);
    }

    public static boolean isCombiningMark(int ch) {
        // A code point counts as a combining mark when its Unicode general category is Mn, Mc or
        // Me.
        int type = Character.getType(ch);
        return type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK
            || type == Character.ENCLOSING_MARK;
    }

    public static boolean isExtender(int ch) {
        // Tests a fixed set of single code points and three inclusive ranges.
        return ch == 0xB7 || ch == 0x2D0 || ch == 0x2D1 || ch == 0x387 || ch == 0x640 || ch == 0xE46
            || ch == 0xEC6 || ch == 0x3005 || (ch >= 0x3031 && ch <= 0x3035)
            || (ch >= 0x309D && ch <= 0x309E) || (ch >= 0x30FC && ch <= 0x30FE);
    }

    public static boolean isIdeographic(int ch) {
        return Character.isIdeographic(ch);
    }

    public static boolean isCompatibilityChar(int ch) {
        // The range is inclusive at both ends, so 0xFFFF itself is excluded.
        return ch >= 0xF900 && ch <= 0xFFFE;
    }

    public static boolean isMiscNameChar(int ch) {
        return ch == '.' || ch == '-' || ch == '_' || ch == ':';
    }
}
