/*
 * Narrows an Object to EnumType, throwing via CastException.e when the value is null or of any
 * other type.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class EnumTypeCast {

    public static EnumType cast(Object value) {
        if (value instanceof EnumType) {
            return (EnumType) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EnumType");
        }
    }
}
