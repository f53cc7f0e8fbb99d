package com.sap.cloud.mobile.odata.core;

/**
 * Operations for 32-bit signed integers.
 */

public abstract class IntegerFormat
{
    // ================================================================================================================
    // Public function

    /**
     * Ensures the specified radix (number base) is in appropriate range (2...36), otherwise fails.
     */
    static void checkRadix(int radix) {
        // The upper limit is 36 because digitChar has only '0'-'9' and 'A'-'Z'.
        Assertions.failUnless(radix >= 2 && radix <= 36, "Radix must be between 2 and 36.");
    }

    /**
     * Packs four bytes into a 32-bit integer, the first one being the most significant.
     */
    public static int packBytes(int byte0, int byte1, int byte2, int byte3) {
        // Masking each argument to its low 8 bits stops sign extension of negative inputs from
        // overwriting the higher bytes. Example: packBytes(0x12, 0x34, 0x56, 0x78) is 0x12345678,
        // and a byte0 of -1 yields a negative result.
        return (byte0 & 0xff) << 24 | (byte1 & 0xff) << 16 | (byte2 & 0xff) << 8 | byte3 & 0xff;
    }

    /**
     * Returns the character that represents the specified digit, where a value between
     * 0-9 is represented using '0'-'9'. Values 10-35 are represented by a letter in
     * the range 'A'-'Z'.
     */
    static char digitChar(int value) {
        Assertions.failUnless(value >= 0 && value < 36, "/Users/home/buildagent/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/core/BasicFunctions.xs:1863:9");
        // Letters are uppercase: 10 gives 'A' and 35 gives 'Z'.
        return (char)(((value < 10) ? (value + '0') : (value + ('A' - 10))) & 0xffff);
    }

    /**
     * Converts a 32-bit signed integer to a decimal-based string.
     */
    public static String toDecimalString(int value) {
        return toRadixString(value, 10);
    }

    /**
     * Converts a 32-bit signed integer to a string based on the specified radix.
     */
    public static String toRadixString(int value, int radix) {
        // Decimal numbers are formatted by the XSD conversion rules.
        if (radix == 10)
            return XsdValues.formatInt(value);
        // Radix 10 has already returned above, so checkRadix applies only to the other bases.
        IntegerFormat.checkRadix(radix);
        // The digit loop below would produce no characters for zero.
        if (value == 0)
            return "0";
        // Integer.MIN_VALUE has no positive counterpart, so -value would stay negative and the
        // loop would emit no digits. Its text comes from a fixed per-radix table instead.
        if (value == Integer.MIN_VALUE) {
            switch (radix)
            {
                case 02:
                    return "-10000000000000000000000000000000";
                case 03:
                    return "-12112122212110202102";
                case 04:
                    return "-2000000000000000";
                case 05:
                    return "-13344223434043";
                case 06:
                    return "-553032005532";
                case 07:
                    return "-104134211162";
                case 8:
                    return "-20000000000";
                case 9:
                    return "-5478773672";
                case 10:
                    return "-2147483648";
                case 11:
                    return "-a02220282";
                case 12:
                    return "-4bb2308a8";
                case 13:
                    return "-282ba4aab";
                case 14:
                    return "-1652ca932";
                case 15:
                    return "-c87e66b8";
                case 16:
                    return "-80000000";
                case 17:
                    return "-53g7f549";
                case 18:
                    return "-3928g3h2";
                case 19:
                    return "-27c57h33";
                case 20:
                    return "-1db1f928";
                case 21:
                    return "-140h2d92";
                case 22:
                    return "-ikf5bf2";
                case 23:
                    return "-ebelf96";
                case 24:
                    return "-b5gge58";
                case 25:
                    return "-8jmdnkn";
                case 26:
                    return "-6oj8ioo";
                case 27:
                    return "-5ehnckb";
                case 28:
                    return "-4clm98g";
                case 29:
                    return "-3hk7988";
                case 30:
                    return "-2sb6cs8";
                case 31:
                    return "-2d09uc2";
                case 32:
                    return "-2000000";
                case 33:
                    return "-1lsqtl2";
                case 34:
                    return "-1d8xqrq";
                case 35:
                    return "-15v22un";
                case 36:
                    return "-zik0zk";
                default:
                    throw new UndefinedException();
            }
        }
        CharBufferBase buf = new CharBufferBase();
        boolean negative = (value < 0);
        if (negative)
            value = -value;
        // Digits come out least significant first; the sign is appended after them and the whole
        // buffer is reversed. Example: -255 in radix 16 builds "FF-", which reverses to "-FF".
        while (value > 0) {
            int index = value % radix;
            value = value / radix;
            buf.append(IntegerFormat.digitChar(index));
        }
        if (negative)
            buf.append('-');
        buf.reverse();
        return buf.toString();
    }

    /**
     * Returns the given value.
     */
    public static int identity(int value) {
        return value;
    }

    /**
     * Converts 'source' to a string using the curly bracket Unicode escape format of
     * an uppercase U, plus sign, and a series of at least four hex digits,
     * for example "{U+0000}".
     */
    public static String toUnicodeEscape(int source) {
        CharBufferBase buf = new CharBufferBase(8);
        buf.appendString("{U+");
        buf.appendString(StringFunctions.padLeft(IntegerFormat.toRadixString(source, 16), 4, "0"));
        buf.appendString("}");
        return buf.toString();
    }

}
