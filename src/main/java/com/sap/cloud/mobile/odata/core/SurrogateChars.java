package com.sap.cloud.mobile.odata.core;

/**
 * Helpers for UTF-16 surrogate pairs.
 */

public abstract class SurrogateChars
{
    // ================================================================================================================
    // Public functions

    /**
     * Converts UTF-16 surrogate pairs to a 21-bit Unicode code point where the
     * higher-order surrogate provides the highest 11 bits of the result.
     */
    public static int toCodePoint(char highSurrogate, char lowSurrogate) {
        // No range check is made. Example: 0xD83D and 0xDE00 give 0x10000 + 0x3D * 0x400 + 0x200 =
        // 0x1F600. Valid pairs span 0x10000 to 0x10FFFF.
        return (0x10000 + (((highSurrogate - 0xd800) * 0x400) + (lowSurrogate - 0xdc00)));
    }

    /**
     * Is high surrogate char code at 0xD800-0xDBFF, which needs to be followed
     * by a low surrogate char (0xDC00-0xDFFF).
     */
    public static boolean isHighSurrogate(char code) {
        return code >= 0xd800 && code <= 0xdbff;
    }

    /**
     * Is low surrogate char code at 0xDC00-0xDFFF completing the 2 char definition
     * of a single supplementary char.
     */
    public static boolean isLowSurrogate(char code) {
        return code >= 0xdc00 && code <= 0xdfff;
    }

}
