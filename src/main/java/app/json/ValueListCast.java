package app.json;

import com.sap.cloud.mobile.odata.f6_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** DataValueList cast. */
abstract class ValueListCast {
    public static f6_2 cast(Object value) {
        if (!(value instanceof f6_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DataValueList");
        }
        return (f6_2) value;
    }
}
