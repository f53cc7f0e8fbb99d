package com.sap.cloud.mobile.odata.core;

/**
 * Convenience operations for short integers. 
 */

public abstract class ShortValues
{
    // ================================================================================================================
    // Public functions

    /**
     * Unboxes a nullable short, throwing a #NullValueException if it is null.
     */
    public static short unboxShort(Short shortObject) {
        // Throws NullValueException instead of the NullPointerException that auto-unboxing a null
        // would raise.
        if (shortObject == null)
            throw new NullValueException();
        return shortObject;
    }

}
