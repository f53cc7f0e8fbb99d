/*
 * Checks that a value is an EnumType and returns it as one; anything else raises the exception
 * from CastException.e.
 */
package app.json;

import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.core.CastException;

/** EnumType cast. */
abstract class EnumTypeCast {
    public static EnumType cast(Object value) {
        if (!(value instanceof EnumType)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EnumType");
        }
        return (EnumType) value;
    }
}
