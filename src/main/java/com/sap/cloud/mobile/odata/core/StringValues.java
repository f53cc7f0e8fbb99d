package com.sap.cloud.mobile.odata.core;

public abstract class StringValues
{
    // ================================================================================================================
    // Public functions

    public static boolean equalStrings(String left, String right) {
        // Two nulls are equal; a null and a non-null string are not.
        if (left == null || right == null)
            return (left == null) == (right == null);
        // Equality is decided by StringComparisons.compare returning 0.
        return StringComparisons.compare(StringValues.requireNonNull(left), StringValues.requireNonNull(right)) == 0;
    }

    /**
     * Returns the specified value unless it is null, in which case it throws
     * a #NullValueException.
     *
     * @param value The String to check for null.
     * @return The value if it is not null.
     */
    public static String requireNonNull(String value) {
        if (value == null)
            throw new NullValueException();
        return value;
    }

    /**
     * Tests whether this string starts with the specified prefix.
     */
    public static boolean startsWith(String value, String prefix) {
        return value != null && StringValues.requireNonNull(value).startsWith(prefix);
    }

    /**
     * Returns the length of a string, or the given default length if the string is null.
     */
    public static int lengthOrDefault(String value, int defaultLength) {
        // CharBufferBase passes 4 here to size the text "null" that appendString writes for a null
        // string.
        return value == null ? defaultLength : value.length();
    }

    /**
     * Test if 2 strings are different. 
     */
    public static boolean differs(String left, String right) {
        // Exactly one null counts as different; two nulls do not.
        if (left == null || right == null)
            return (left == null) != (right == null);
        return StringComparisons.compare(StringValues.requireNonNull(left), StringValues.requireNonNull(right)) != 0;
    }

}
