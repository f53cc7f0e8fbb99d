package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to v5_2; null and any other value throw CastException.
 */
abstract class w0_2 {
    public static v5_2 a(Object value) {
        if (!(value instanceof v5_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.v5_2");
        }
        return (v5_2) value;
    }
}
