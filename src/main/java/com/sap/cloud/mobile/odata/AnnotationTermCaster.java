package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to l_2; null and any other value throw CastException.
 */
abstract class AnnotationTermCaster {
    public static l_2 a(Object value) {
        if (!(value instanceof l_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.l_2");
        }
        return (l_2) value;
    }
}
