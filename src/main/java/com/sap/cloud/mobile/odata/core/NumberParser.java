package com.sap.cloud.mobile.odata.core;

/**
 * Utility methods for converting a String to a numeric type.
 */

public abstract class NumberParser
{

    // Returns the value of a digit or letter as a radix digit, or -1 for any other character.
    private static int digitValue(char ch) {
        // Letters count in either case, so 'a' and 'A' are both 10. The callers reject values that
        // are not below the radix.
        if (ch >= '0' && ch <= '9')
            return ch - '0';

        if (ch >= 'A' && ch <= 'Z')
            return ch - 'A' + 10;

        if (ch >= 'a' && ch <= 'z')
            return ch - 'a' + 10;

        return -1;
    }

    /**
     * Determines whether the string can be parsed as a decimal 8-bit signed integer.
     */
    public static boolean isByte(String source) {
        // A null source throws NullPointerException from source.length() rather than returning
        // false; the same holds for the other checks.
        return NumberParser.parseByte(source) != null;
    }

    /**
     * Determines whether the string consists of an optional leading sign, digits
     * and at most one decimal separator.
     */
    public static boolean isDecimal(String source) {
        return isNumeric(source, true);
    }

    /**
     * Determines whether the string can be parsed as a decimal 32-bit signed integer.
     */
    public static boolean isInt(String source) {
        return NumberParser.parseInt(source) != null;
    }

    /**
     * Determines whether the string consists of an optional leading sign followed by digits.
     */
    public static boolean isIntegral(String source) {
        return isNumeric(source, false);
    }

    /**
     * Determines whether the string can be parsed as a decimal 64-bit signed integer.
     */
    public static boolean isLong(String source) {
        return NumberParser.parseLong(source) != null;
    }

    /**
     * Determines whether the string consists of an optional leading sign, digits
     * and, if allowed, at most one decimal separator, with something besides
     * the sign and the separator.
     */
    private static boolean isNumeric(String source, boolean allowDecimal) {
        // The expected input string is one or more decimal digits.
        int len = source.length();

        // Parse for invalid input.
        boolean sign = false;
        int dotIndex = -1;

        // A sign is accepted only at index 0 and, when allowed, a single '.' anywhere. Every other
        // character must be a digit.
        for (int i = 0; i < len; ++i) {
            final char ch = source.charAt(i);
            if (ch == '+' && i == 0) {
                sign = true;
                continue;
            }
            if (ch == '-' && i == 0) {
                sign = true;
                continue;
            }
            if (ch == '.' && allowDecimal && dotIndex == -1) {
                dotIndex = i;
                continue;
            }
            if (!CharClasses.isDigit(ch))
                return false;
        }
        // At least one character besides the sign and the dot is required: "", "-", "." and "-."
        // are false, while "1.", ".5" and "+7" are true. No range is checked, so a 30-digit string
        // is still integral.
        return (len - (sign ? 1 : 0) - (dotIndex != -1 ? 1 : 0)) != 0;
    }

    /**
     * Determines whether the string can be parsed as a decimal 16-bit signed integer.
     */
    public static boolean isShort(String allSource) {
        return NumberParser.parseShort(allSource) != null;
    }

    /**
     * Parses a string and returns the equivalent 8-bit signed value as a
     * Byte. Returns null if the input text is invalid or out of range.
     */
    public static Byte parseByte(String value) {
        // The text is parsed as an int first, so overflow beyond 32 bits also yields null.
        // Example: "128" gives null and "-128" gives -128.
        Integer intResult = NumberParser.parseInt(value);
        if (intResult != null) {
            int result = IntegerValues.unboxInt(intResult);
            if (result >= -128 && result <= 127)
                return (byte)result;
        }
        return null;
    }

    /**
     * Parses a string and returns the equivalent 32-bit signed value as an
     * Integer data type. Returns null if the input text is invalid.
     */
    public static Integer parseInt(String source) {
        return NumberParser.parseIntRadix(source, 10);
    }

    /**
     * Parses a string and returns the equivalent 32-bit signed value as an Integer
     * data type. Returns null if the input text is invalid.
     */
    public static Integer parseIntRadix(String source, int radix) {
        // Validate the radix argument.
        IntegerFormat.checkRadix(radix);

        // The expected input string is one or more decimal digits.
        int len = source.length();

        // Parse for invalid input.
        if (len > 0) {
            // The value is built as a negative number because the negative range is one larger.
            // This lets "-2147483648" parse without overflow.
            int result = 0;
            final char firstChar = source.charAt(0);
            int index = 1;
            // Overflow limit, accumulated as a negative value.
            int limit = -Integer.MAX_VALUE;
            int negativeResult;
            int digit;
            int multmin;
            // Characters below '0' are valid only as a leading '+' or '-', so leading spaces give
            // null.
            if (firstChar < '0') {
                if (firstChar == '-') {
                    limit = Integer.MIN_VALUE;
                    negativeResult = 1;
                } else {
                    if (firstChar != '+')
                        return null;
                    negativeResult = 0;
                }
                if (len == 1)
                    return null; // Handle single sign character with no digits.
            } else {
                digit = digitValue(firstChar);
                if (digit < 0 || digit >= radix)
                    return null;
                negativeResult = 0;
                result = -digit;
            }
            // multmin is the smallest value that can still be multiplied by radix without passing
            // limit.
            multmin = limit / radix;

            // Parse the remaining digits.
            while (index < len) {
                digit = digitValue(source.charAt(index++));
                if (digit < 0 || digit >= radix)
                    return null;
                // Example: for "2147483648", after nine digits result is -214748364, equal to
                // multmin, so the multiply goes ahead and gives -2147483640. That is below limit +
                // 8 = -2147483639, so null is returned. With a leading '-', limit + 8 is
                // -2147483640, and -2147483648 is returned.
                if (result < multmin)
                    return null;
                result *= radix;
                if (result < limit + digit)
                    return null;
                result -= digit;
            }
            // Returns the signed result.
            return negativeResult == 0 ? -result : result;
        }
        // Input string must have a length greater than 0.
        return null;
    }

    /**
     * Parses a string and returns the equivalent value as an Long
     * (64-bit signed) data type. Returns null if the input text is invalid.
     */
    public static Long parseLong(String source) {
        return NumberParser.parseLongRadix(source, 10);
    }

    /**
     * Parses a string and returns the equivalent value as an Long
     * (64-bit signed) data type. Returns null if the input text is invalid.
     */
    public static Long parseLongRadix(String source, int radix) {
        // Validate the radix argument.
        IntegerFormat.checkRadix(radix);

        // The expected input string is one or more decimal digits.
        int len = source.length();

        // Parse for invalid input.
        if (len > 0) {
            // Uses the same negative accumulation as parseIntRadix, with the limits
            // -Long.MAX_VALUE and Long.MIN_VALUE.
            int negativeResult = 0;
            final char firstChar = source.charAt(0);
            int index = 1;
            // Overflow limit, accumulated as a negative value.
            long limit = -0x7fffffffffffffffL;
            long result;
            int digit;
            long multmin;
            if (firstChar < '0') {
                if (firstChar == '-') {
                    limit = Long.MIN_VALUE;
                    negativeResult = 1;
                } else if (firstChar != '+') {
                    return null;
                }
                if (len == 1)
                    return null; // Handle single sign character with no digits.
                result = 0L;
            } else {
                digit = digitValue(firstChar);
                if (digit < 0 || digit >= radix)
                    return null;
                result = -digit;
            }
            long longRadix = radix;
            multmin = limit / longRadix;

            // Parse the remaining digits.
            while (index < len) {
                digit = digitValue(source.charAt(index++));
                if (digit < 0 || digit >= radix)
                    return null;
                if (result < multmin)
                    return null;
                result *= longRadix;
                if (result < limit + digit)
                    return null;
                result -= digit;
            }
            // Returns the signed result.
            return negativeResult == 0 ? -result : result;
        }
        // Input string must have a length greater than 0.
        return null;
    }

    /**
     * Parses a string and returns the equivalent 16-bit signed value as a Short.
     * Returns null if the input text is invalid or out of range.
     */
    public static Short parseShort(String value) {
        Integer intResult = NumberParser.parseInt(value);
        if (intResult != null) {
            int result = IntegerValues.unboxInt(intResult);
            // Range is -32768 to 32767; out-of-range values give null instead of wrapping.
            if (result >= -32768 && result <= 32767)
                return (short)result;
        }
        return null;
    }

}
