package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to h6_2.a_2; null and any other value throw CastException.
 */
abstract class b1_2 {
    public static h6_2.a_2 a(Object value) {
        if (!(value instanceof h6_2.a_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.h6_2.a_2");
        }
        return (h6_2.a_2) value;
    }
}
