package app.json;

import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** EntityValue cast. */
abstract class EntityValueCast {
    public static v7_2 cast(Object value) {
        if (!(value instanceof v7_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EntityValue");
        }
        return (v7_2) value;
    }
}
