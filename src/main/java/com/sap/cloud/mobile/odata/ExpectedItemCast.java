package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ExpectedItemCast
{
    /**
     * Casts to expected item.
     * 
     * @param value
     *            Object to be cast to expected item.
     * @return Expected item instance.
     */
    public static EntitySetQueryOptions asExpectedItem(Object value)
    {
        // Null also fails this instanceof test, so it throws CastException too.
        if (!(value instanceof EntitySetQueryOptions)) {
            throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.ExpectedItem");
        }
        return (EntitySetQueryOptions) value;
    }
}
