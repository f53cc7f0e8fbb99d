/*
 * Checks that a value is an EntityValue and returns it as that type, otherwise throwing the
 * exception that CastException.e creates.
 */
package app.json;

import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.core.CastException;

/** EntityValue cast. */
abstract class EntityValueCast {
    public static EntityValue cast(Object value) {
        if (!(value instanceof EntityValue)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EntityValue");
        }
        return (EntityValue) value;
    }
}
