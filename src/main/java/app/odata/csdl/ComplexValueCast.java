package app.odata.csdl;

import com.sap.cloud.mobile.odata.ComplexValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class ComplexValueCast {

    public static ComplexValue cast(Object value) {
        // A null argument fails instanceof too and throws CastException below.
        if (value instanceof ComplexValue) {
            return (ComplexValue) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ComplexValue");
        }
    }
}
