package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to the date-time with offset value n9_2; null and any other value throw CastException.
 */
abstract class s1_2 {
    public static n9_2 a(Object value) {
        if (!(value instanceof n9_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.n9_2");
        }
        return (n9_2) value;
    }
}
