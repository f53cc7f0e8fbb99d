package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to g5_2; null and any other value throw CastException.
 */
abstract class p0_2 {
    public static g5_2 a(Object value) {
        if (!(value instanceof g5_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.g5_2");
        }
        return (g5_2) value;
    }
}
