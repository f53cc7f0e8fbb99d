/*
 * Casts an object to Parameter2, throwing a CastException that names the expected type when it
 * isn't one.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ParameterCaster {
    public static Parameter2 cast(final Object value) {
        if (!(value instanceof Parameter2))
            throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.Parameter");
        return (Parameter2) value;
    }
}
