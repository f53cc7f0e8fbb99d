package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to a list value (ca_2); null and any other value throw CastException.
 */
abstract class y1_2 {
    public static ca_2 a(Object value) {
        if (!(value instanceof ca_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ca_2");
        }
        return (ca_2) value;
    }
}
