package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to GeographyValue; null and any other value throw CastException.
 */
abstract class q1_2 {
    public static GeographyValue a(Object value) {
        if (!(value instanceof GeographyValue)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyValue");
        }
        return (GeographyValue) value;
    }
}
