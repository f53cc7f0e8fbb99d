package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

/** JsonEntry cast. */
abstract class JsonEntryCast {
    public static JsonObject2.Member cast(Object value) {
        if (!(value instanceof JsonObject2.Member)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonObject.Entry");
        }
        return (JsonObject2.Member) value;
    }
}
