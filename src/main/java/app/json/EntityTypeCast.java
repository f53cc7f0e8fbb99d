package app.json;

import com.sap.cloud.mobile.odata.s7_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** EntityType cast. */
abstract class EntityTypeCast {
    public static s7_2 cast(Object value) {
        if (!(value instanceof s7_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EntityType");
        }
        return (s7_2) value;
    }
}
