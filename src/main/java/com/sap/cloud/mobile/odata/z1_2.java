package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to pa_2; null and any other value throw CastException.
 */
abstract class z1_2 {
    public static pa_2 a(Object value) {
        if (!(value instanceof pa_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.pa_2");
        }
        return (pa_2) value;
    }
}
