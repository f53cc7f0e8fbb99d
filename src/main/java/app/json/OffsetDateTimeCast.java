package app.json;

import com.sap.cloud.mobile.odata.n9_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** GlobalDateTime cast. */
abstract class OffsetDateTimeCast {
    public static n9_2 cast(Object value) {
        if (!(value instanceof n9_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GlobalDateTime");
        }
        return (n9_2) value;
    }
}
