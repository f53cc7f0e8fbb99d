/*
 * Returns a value as an EntityType when it is one; for any other value it throws what
 * CastException.e builds.
 */
package app.json;

import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.core.CastException;

/** EntityType cast. */
abstract class EntityTypeCast {
    public static EntityType cast(Object value) {
        if (!(value instanceof EntityType)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EntityType");
        }
        return (EntityType) value;
    }
}
