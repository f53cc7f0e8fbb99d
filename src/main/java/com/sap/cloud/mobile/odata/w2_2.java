package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to fe; null and any other value throw CastException.
 */
abstract class w2_2 {
    public static SelectItem a(Object value) {
        if (!(value instanceof SelectItem)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.SelectItem");
        }
        return (SelectItem) value;
    }
}
