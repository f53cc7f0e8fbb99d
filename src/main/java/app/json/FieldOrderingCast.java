package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

/** FieldOrdering cast. */
abstract class FieldOrderingCast {
    public static JsonObject2.SchemaComparator cast(Object value) {
        if (!(value instanceof JsonObject2.SchemaComparator)) {
            throw CastException.e(value,
                    "com.sap.cloud.mobile.odata.json.JsonObject.FieldOrdering");
        }
        return (JsonObject2.SchemaComparator) value;
    }
}
