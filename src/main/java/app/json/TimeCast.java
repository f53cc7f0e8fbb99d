package app.json;

import com.sap.cloud.mobile.odata.ra_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** LocalTime cast. */
abstract class TimeCast {
    public static ra_2 cast(Object value) {
        if (!(value instanceof ra_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.LocalTime");
        }
        return (ra_2) value;
    }
}
