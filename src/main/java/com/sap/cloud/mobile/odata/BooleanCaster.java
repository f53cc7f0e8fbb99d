/*
 * Casts an object to DataBoolean, throwing a CastException that names the expected type when it
 * isn't one.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class BooleanCaster {
    public static DataBoolean cast(final Object value) {
        if (!(value instanceof DataBoolean))
            throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.BooleanValue");
        return (DataBoolean) value;
    }
}
