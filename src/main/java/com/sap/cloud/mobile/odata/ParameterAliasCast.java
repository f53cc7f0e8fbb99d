package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to mc; null and any other value throw CastException.
 */
abstract class ParameterAliasCast {
    public static ParameterAlias a(Object value) {
        if (!(value instanceof ParameterAlias)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ParameterAlias");
        }
        return (ParameterAlias) value;
    }
}
