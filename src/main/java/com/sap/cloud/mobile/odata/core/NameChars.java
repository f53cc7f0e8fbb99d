/*
 * Classifies Unicode code points for names. isNameChar accepts any of seven CharTypes categories.
 * isNameStartChar accepts an underscore (0x5F), a letter or a digit.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class NameChars {

    public static boolean isNameChar(int ch) {
        return CharTypes.isLetter(ch)
            || CharTypes.isDigit(ch)
            || CharTypes.isCombiningMark(ch)
            || CharTypes.isExtender(ch)
            || CharTypes.isIdeographic(ch)
            || CharTypes.isCompatibilityChar(ch)
            || CharTypes.isMiscNameChar(ch);
    }

    public static boolean isNameStartChar(int ch) {
        return (ch == 0x5F)
            || CharTypes.isLetter(ch)
            || CharTypes.isDigit(ch);
    }
}
