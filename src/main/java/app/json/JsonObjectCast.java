/*
 * Returns a value as a JsonObject when it is one; any other value makes it throw the
 * CastException.e result.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

/** JsonObject cast. */
public abstract class JsonObjectCast {
    public static JsonObject cast(Object value) {
        if (!(value instanceof JsonObject)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonObject");
        }
        return (JsonObject) value;
    }
}
