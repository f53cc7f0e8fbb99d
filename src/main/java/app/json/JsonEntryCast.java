/*
 * Checks that a value is a JsonObject.Member and returns it as one; any other value raises the
 * CastException.e exception.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

/** JsonEntry cast. */
abstract class JsonEntryCast {
    public static JsonObject.Member cast(Object value) {
        if (!(value instanceof JsonObject.Member)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonObject.Entry");
        }
        return (JsonObject.Member) value;
    }
}
