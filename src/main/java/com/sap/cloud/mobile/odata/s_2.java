package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to e6_2; null and any other value throw CastException.
 */
abstract class s_2 {
    public static e6_2 a(Object value) {
        if (!(value instanceof e6_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.e6_2");
        }
        return (e6_2) value;
    }
}
