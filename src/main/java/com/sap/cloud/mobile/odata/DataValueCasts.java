package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Provides a type-safe casting service for the Data Value type.
 */
abstract class DataValueCasts
{
    /**
     * Verifies that the cast to AbstractValue is permitted and returns the resulting reference.
     * Implements a type-safe cast. If the cast is not valid, throws an exception.
     *
     * @param obj the object to cast
     * @return    the resulting <code>AbstractValue</code> reference
     */
    public static AbstractValue asDataValue(Object obj) {
        // Null passes through as null, unlike the other cast helpers, which throw.
        if (obj == null)
            return null;
        if (!(obj instanceof AbstractValue))
            throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.DataValue");
        return (AbstractValue)(obj);
    }


}
