package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to dc; null and any other value throw CastException.
 */
abstract class j2_2 {
    public static dc a(Object value) {
        if (!(value instanceof dc)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.dc");
        }
        return (dc) value;
    }
}
