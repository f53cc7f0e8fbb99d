package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to e7_2; null and any other value throw CastException.
 */
abstract class DoubleValueCast {
    public static e7_2 a(Object value) {
        if (!(value instanceof e7_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.e7_2");
        }
        return (e7_2) value;
    }
}
