package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to t5_2; null and any other value throw CastException.
 */
abstract class u0_2 {
    public static t5_2 a(Object value) {
        if (!(value instanceof t5_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.t5_2");
        }
        return (t5_2) value;
    }
}
