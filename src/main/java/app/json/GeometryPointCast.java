package app.json;

import com.sap.cloud.mobile.odata.e9_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeometryPoint cast. */
abstract class GeometryPointCast {
    public static e9_2 cast(Object value) {
        if (!(value instanceof e9_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryPoint");
        }
        return (e9_2) value;
    }
}
