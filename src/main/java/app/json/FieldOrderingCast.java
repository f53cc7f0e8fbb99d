/*
 * Checks that a value is a JsonObject.SchemaComparator and returns it with that type, otherwise
 * throwing the result of CastException.e with the given type text.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

/** FieldOrdering cast. */
abstract class FieldOrderingCast {
    public static JsonObject.SchemaComparator cast(Object value) {
        if (!(value instanceof JsonObject.SchemaComparator)) {
            throw CastException.e(value,
                    "com.sap.cloud.mobile.odata.json.JsonObject.FieldOrdering");
        }
        return (JsonObject.SchemaComparator) value;
    }
}
