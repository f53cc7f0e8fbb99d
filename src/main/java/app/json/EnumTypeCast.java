package app.json;

import com.sap.cloud.mobile.odata.y7_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** EnumType cast. */
abstract class EnumTypeCast {
    public static y7_2 cast(Object value) {
        if (!(value instanceof y7_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EnumType");
        }
        return (y7_2) value;
    }
}
