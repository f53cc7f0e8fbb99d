package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to mc; null and any other value throw CastException.
 */
abstract class l2_2 {
    public static mc a(Object value) {
        if (!(value instanceof mc)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.mc");
        }
        return (mc) value;
    }
}
