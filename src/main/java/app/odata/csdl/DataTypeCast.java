package app.odata.csdl;

import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataTypeCast {

    public static DataType cast(Object value) {
        // A null argument fails instanceof too and throws CastException below.
        if (value instanceof DataType) {
            return (DataType) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DataType");
        }
    }
}
