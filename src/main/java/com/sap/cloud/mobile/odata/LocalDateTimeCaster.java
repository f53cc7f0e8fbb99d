package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to the local date-time value LocalDateTime; null and any other value throw CastException.
 */
abstract class LocalDateTimeCaster {
    public static LocalDateTime a(Object value) {
        if (!(value instanceof LocalDateTime)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.LocalDateTime");
        }
        return (LocalDateTime) value;
    }
}
