package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to ra_2; null and any other value throw CastException.
 */
abstract class b2_2 {
    public static ra_2 a(Object value) {
        if (!(value instanceof ra_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ra_2");
        }
        return (ra_2) value;
    }
}
