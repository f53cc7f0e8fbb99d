/*
 * Narrows an Object to OverloadedMethodsMap.Entry for EntryList.get, throwing via CastException.e
 * on null or another type.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class OverloadedEntryCast {

    public static OverloadedMethodsMap.Entry cast(Object value) {
        if (value instanceof OverloadedMethodsMap.Entry) {
            return (OverloadedMethodsMap.Entry) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.csdl.OverloadedMethodsMap.Entry");
        }
    }
}
