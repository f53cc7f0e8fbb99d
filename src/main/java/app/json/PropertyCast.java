/*
 * Narrows an Object to Property; anything else, null included since instanceof rejects null,
 * throws a CastException naming Property.
 */
package app.json;

import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.core.CastException;

/** Property cast. */
abstract class PropertyCast {
    public static Property cast(Object value) {
        if (!(value instanceof Property)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.Property");
        }
        return (Property) value;
    }
}
