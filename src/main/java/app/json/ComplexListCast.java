/*
 * Narrows an Object to ComplexValueList and returns the same reference; any other value, null
 * included, throws the exception CastException.e builds.
 */
package app.json;

import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.core.CastException;

/** ComplexValueList cast. */
abstract class ComplexListCast {
    public static ComplexValueList cast(Object value) {
        if (!(value instanceof ComplexValueList)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ComplexValueList");
        }
        return (ComplexValueList) value;
    }
}
