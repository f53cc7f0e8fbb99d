package com.sap.cloud.mobile.odata.core;

public abstract class ObjectValues
{
    // ================================================================================================================
    // Public functions

    public static boolean equalValues(Object left, Object right) {
        // Two nulls are equal; exactly one null is not.
        if (left == null || right == null)
            return (left == null) == (right == null);
        // Compares with equals, not ==, so equal but distinct objects count as
        // equal. Both values are non-null here, so requireNonNull cannot throw.
        return ObjectValues.requireNonNull(left).equals(ObjectValues.requireNonNull(right));
    }

    /**
     * Returns the specified value unless it is null, in which case it throws
     * a #NullValueException.
     *
     * @param value The Object to check for null.
     * @return The value if it is not null.
     */
    public static Object requireNonNull(Object value) {
        if (value == null)
            throw new NullValueException();
        return value;
    }

    public static boolean isSameReference(Object value, Object obj) {
        // A null value gives false even when obj is also null.
        return value != null && ObjectValues.requireNonNull(value) == obj;
    }

    /**
     * Converts any value to a readable string. 
     */
    public static String toDisplayString(Object value) {
        // null is answered here without calling ErrorMessages; toDebugString does the same.
        if (value == null)
            return "null";
        return ErrorMessages.toText(value);
    }

    /**
     * Returns an internal string representation for any object.
     */
    public static String toDebugString(Object value) {
        if (value == null)
            return "null";
        return ErrorMessages.describe(value);
    }
}
