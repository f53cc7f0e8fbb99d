package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to DataValue; null and any other value throw CastException.
 */
abstract class s_2 {
    public static DataValue a(Object value) {
        if (!(value instanceof DataValue)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DataValue");
        }
        return (DataValue) value;
    }
}
