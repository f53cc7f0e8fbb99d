package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to w8_2; null and any other value throw CastException.
 */
abstract class q1_2 {
    public static w8_2 a(Object value) {
        if (!(value instanceof w8_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.w8_2");
        }
        return (w8_2) value;
    }
}
