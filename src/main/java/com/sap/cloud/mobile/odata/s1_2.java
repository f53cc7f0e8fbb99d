package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to the date-time with offset value GlobalDateTime; null and any other value throw CastException.
 */
abstract class s1_2 {
    public static GlobalDateTime a(Object value) {
        if (!(value instanceof GlobalDateTime)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GlobalDateTime");
        }
        return (GlobalDateTime) value;
    }
}
