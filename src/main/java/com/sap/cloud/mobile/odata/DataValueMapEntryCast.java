package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to DataValueMap.a_2; null and any other value throw CastException.
 */
abstract class DataValueMapEntryCast {
    public static DataValueMap.a_2 a(Object value) {
        if (!(value instanceof DataValueMap.a_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DataValueMap.a_2");
        }
        return (DataValueMap.a_2) value;
    }
}
