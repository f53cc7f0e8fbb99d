package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to cc; null and any other value throw CastException.
 */
abstract class i2_2 {
    public static PolygonCoordinates a(Object value) {
        if (!(value instanceof PolygonCoordinates)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.PolygonCoordinates");
        }
        return (PolygonCoordinates) value;
    }
}
