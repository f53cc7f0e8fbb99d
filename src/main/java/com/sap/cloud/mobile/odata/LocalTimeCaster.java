package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to LocalTime; null and any other value throw CastException.
 */
abstract class LocalTimeCaster {
    public static LocalTime a(Object value) {
        if (!(value instanceof LocalTime)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.LocalTime");
        }
        return (LocalTime) value;
    }
}
