package app.odata.csdl;

import com.sap.cloud.mobile.odata.z4_2;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class ComplexTypeCast {

    public static z4_2 cast(Object value) {
        // A null argument fails instanceof too and throws CastException below.
        if (value instanceof z4_2) {
            return (z4_2) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ComplexType");
        }
    }
}
