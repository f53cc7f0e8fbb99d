package app.json;

import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** EntitySet cast. */
abstract class EntitySetCast {
    public static o7_2 cast(Object value) {
        if (!(value instanceof o7_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EntitySet");
        }
        return (o7_2) value;
    }
}
