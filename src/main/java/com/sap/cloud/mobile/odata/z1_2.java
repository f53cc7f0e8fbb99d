package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to LocalDate; null and any other value throw CastException.
 */
abstract class z1_2 {
    public static LocalDate a(Object value) {
        if (!(value instanceof LocalDate)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.LocalDate");
        }
        return (LocalDate) value;
    }
}
