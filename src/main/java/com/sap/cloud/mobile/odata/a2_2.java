package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to the local date-time value qa_2; null and any other value throw CastException.
 */
abstract class a2_2 {
    public static qa_2 a(Object value) {
        if (!(value instanceof qa_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.qa_2");
        }
        return (qa_2) value;
    }
}
