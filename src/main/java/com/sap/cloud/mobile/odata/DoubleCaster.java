/*
 * Casts an object to DoubleValue, throwing a CastException that names the expected type when it
 * isn't one.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DoubleCaster {
    public static DoubleValue cast(final Object value) {
        if (!(value instanceof DoubleValue))
            throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.DoubleValue");
        return (DoubleValue) value;
    }
}
