package app.json;

import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** EntityValueList cast. */
abstract class EntityListCast {
    public static w7_2 cast(Object value) {
        if (!(value instanceof w7_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EntityValueList");
        }
        return (w7_2) value;
    }
}
