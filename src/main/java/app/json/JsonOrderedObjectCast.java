/*
 * Checks that a value is an OrderedJsonObject and returns it with that type, otherwise throwing
 * what CastException.e builds.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

/** JsonOrderedObject cast. */
abstract class JsonOrderedObjectCast {
    public static OrderedJsonObject cast(Object value) {
        if (!(value instanceof OrderedJsonObject)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonOrderedObject");
        }
        return (OrderedJsonObject) value;
    }
}
