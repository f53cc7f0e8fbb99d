package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to yc; null and any other value throw CastException.
 */
abstract class p2_2 {
    public static yc a(Object value) {
        if (!(value instanceof yc)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.yc");
        }
        return (yc) value;
    }
}
