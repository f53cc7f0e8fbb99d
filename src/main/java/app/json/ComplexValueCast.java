package app.json;

import com.sap.cloud.mobile.odata.c5_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** ComplexValue cast. */
abstract class ComplexValueCast {
    public static c5_2 cast(Object value) {
        if (!(value instanceof c5_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ComplexValue");
        }
        return (c5_2) value;
    }
}
