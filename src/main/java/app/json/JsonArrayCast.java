/*
 * Returns the value as a JsonArray when it is one, otherwise throws the CastException.e result.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

/** JsonArray cast. */
abstract class JsonArrayCast {
    public static JsonArray cast(Object value) {
        if (!(value instanceof JsonArray)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonArray");
        }
        return (JsonArray) value;
    }
}
