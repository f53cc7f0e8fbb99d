package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to m8_2; null and any other value throw CastException.
 */
abstract class p1_2 {
    public static m8_2 a(Object value) {
        if (!(value instanceof m8_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.m8_2");
        }
        return (m8_2) value;
    }
}
