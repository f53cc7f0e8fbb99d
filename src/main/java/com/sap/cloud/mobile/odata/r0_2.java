package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to the data method m5_2; null and any other value throw CastException.
 */
abstract class r0_2 {
    public static m5_2 a(Object value) {
        if (!(value instanceof m5_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.m5_2");
        }
        return (m5_2) value;
    }
}
