/*
 * Narrows an Object to EntityType, throwing via CastException.e when the value is null or of any
 * other type.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityTypeCast {

    public static EntityType cast(Object value) {
        if (value instanceof EntityType) {
            return (EntityType) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EntityType");
        }
    }
}
