package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Provides a type-safe casting service for the DataMethodMap.Entry type.
 */
abstract class DataMethodMapEntryCasts
{
    /**
     * Verifies that the cast to DataMethodMap.Entry is permitted and returns the resulting reference. Implements a
     * type-safe cast. If the cast is not valid, throws an exception.
     *
     * @param obj the object to cast
     * @return    the resulting <code>DataMethodMap.Entry</code> reference
     */
    public static PropertyMap6.PropertyEntry asEntry(Object obj) {
        // A null input fails the instanceof test, so null throws CastException as well.
        if (!(obj instanceof PropertyMap6.PropertyEntry))
            throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.DataMethodMap.Entry");
        return (PropertyMap6.PropertyEntry)(obj);
    }


}
