package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class JsonValueCast {

    /** JSON null is held as null and passes. */
    public static JsonValue cast(Object value) {
        if (value != null && !(value instanceof JsonValue)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonElement");
        }
        return (JsonValue) value;
    }
}
