package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to FloatValue; null and any other value throw CastException.
 */
abstract class p1_2 {
    public static FloatValue a(Object value) {
        if (!(value instanceof FloatValue)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.FloatValue");
        }
        return (FloatValue) value;
    }
}
