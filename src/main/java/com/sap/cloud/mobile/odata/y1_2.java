package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to a list value (ListBase); null and any other value throw CastException.
 */
abstract class y1_2 {
    public static ListBase a(Object value) {
        if (!(value instanceof ListBase)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ListBase");
        }
        return (ListBase) value;
    }
}
