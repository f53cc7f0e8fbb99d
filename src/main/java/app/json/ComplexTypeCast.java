package app.json;

import com.sap.cloud.mobile.odata.z4_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** ComplexType cast. */
abstract class ComplexTypeCast {
    public static z4_2 cast(Object value) {
        if (!(value instanceof z4_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ComplexType");
        }
        return (z4_2) value;
    }
}
