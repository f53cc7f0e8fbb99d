package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to dc; null and any other value throw CastException.
 */
abstract class j2_2 {
    public static Property a(Object value) {
        if (!(value instanceof Property)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.Property");
        }
        return (Property) value;
    }
}
