package app.odata.csdl;

import com.sap.cloud.mobile.odata.o5_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataMethodListCast {

    public static o5_2 cast(Object value) {
        // Null is never an instance, so a null argument throws CastException here too.
        if (value instanceof o5_2) {
            return (o5_2) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DataMethodList");
        }
    }
}
