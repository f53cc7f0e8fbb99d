package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to n6_2; null and any other value throw CastException.
 */
abstract class DayTimeDurationCaster {
    public static n6_2 a(Object value) {
        if (!(value instanceof n6_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.n6_2");
        }
        return (n6_2) value;
    }
}
