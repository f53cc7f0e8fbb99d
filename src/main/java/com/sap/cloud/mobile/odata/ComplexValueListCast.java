package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ComplexValueListCast
{
    /**
     * Casts to complex value list.
     * 
     * @param value
     *            Object to be cast to complex value list.
     * @return Complex value list instance.
     */
    public static ValueCollection asComplexValueList(Object value)
    {
        // Null also fails this instanceof test, so it throws CastException too.
        if (!(value instanceof ValueCollection)) {
            throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.ComplexValueList");
        }
        return (ValueCollection) value;
    }
}
