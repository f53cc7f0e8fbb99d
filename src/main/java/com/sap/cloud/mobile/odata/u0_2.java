package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to PropertyPath; null and any other value throw CastException.
 */
abstract class u0_2 {
    public static PropertyPath a(Object value) {
        if (!(value instanceof PropertyPath)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.PropertyPath");
        }
        return (PropertyPath) value;
    }
}
