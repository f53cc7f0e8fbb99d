package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to s7_2; null and any other value throw CastException.
 */
abstract class i1_2 {
    public static s7_2 a(Object value) {
        if (!(value instanceof s7_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.s7_2");
        }
        return (s7_2) value;
    }
}
