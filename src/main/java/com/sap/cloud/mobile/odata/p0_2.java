package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to CustomPath; null and any other value throw CastException.
 */
abstract class p0_2 {
    public static CustomPath a(Object value) {
        if (!(value instanceof CustomPath)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.CustomPath");
        }
        return (CustomPath) value;
    }
}
