package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to the guid value p9_2; null and any other value throw CastException.
 */
abstract class t1_2 {
    public static p9_2 a(Object value) {
        if (!(value instanceof p9_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.p9_2");
        }
        return (p9_2) value;
    }
}
