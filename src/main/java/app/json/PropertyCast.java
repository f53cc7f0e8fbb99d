package app.json;

import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.core.CastException;

/** Property cast. */
abstract class PropertyCast {
    public static dc cast(Object value) {
        if (!(value instanceof dc)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.Property");
        }
        return (dc) value;
    }
}
