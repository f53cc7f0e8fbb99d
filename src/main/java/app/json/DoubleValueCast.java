package app.json;

import com.sap.cloud.mobile.odata.DoubleValue;
import com.sap.cloud.mobile.odata.core.CastException;

/** DoubleValue cast. */
abstract class DoubleValueCast {
    public static DoubleValue cast(Object value) {
        if (!(value instanceof DoubleValue)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DoubleValue");
        }
        return (DoubleValue) value;
    }
}
