/*
 * Narrows an Object to EntitySet, returning it unchanged; null or any other class throws the
 * exception from CastException.e.
 */
package app.json;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.core.CastException;

/** EntitySet cast. */
abstract class EntitySetCast {
    public static EntitySet cast(Object value) {
        if (!(value instanceof EntitySet)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EntitySet");
        }
        return (EntitySet) value;
    }
}
