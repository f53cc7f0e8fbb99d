package app.json;

import com.sap.cloud.mobile.odata.d5_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** ComplexValueList cast. */
abstract class ComplexListCast {
    public static d5_2 cast(Object value) {
        if (!(value instanceof d5_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ComplexValueList");
        }
        return (d5_2) value;
    }
}
