package com.sap.cloud.mobile.odata.core;

/**
 * Validates that a value exists, otherwise throws an exception.
 */

public abstract class ValueRequire
{
    // ================================================================================================================
    // Public functions

    /**
     * Returns the given object, or throws an #UndefinedException naming the
     * owner's type and the field if it is null.
     */
    public static Object requireValue(Object value, String fieldName, Object object) {
        // Only object is tested. value only supplies the type name for the message, which reads as
        // that name, a dot, then fieldName.
        if (object == null)
            throw UndefinedException.of(CharBufferBase.concat3(TypeNames.nameOf(value), ".", fieldName));
        return object;
    }

}
