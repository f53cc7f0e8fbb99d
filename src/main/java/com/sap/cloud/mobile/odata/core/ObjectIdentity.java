package com.sap.cloud.mobile.odata.core;

public abstract class ObjectIdentity
{
    /**
     * Returns the given object reference.
     */
    public static Object identity(Object value) {
        // Returns the same reference unchanged, null included.
        return value;
    }
}
