/*
 * Narrows an Object to a6_2, throwing via CastException.e when the value is null or of another
 * type.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataTypeCast {

    public static a6_2 cast(Object value) {
        if (value instanceof a6_2) {
            return (a6_2) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DataType");
        }
    }
}
