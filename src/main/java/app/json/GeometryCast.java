package app.json;

import com.sap.cloud.mobile.odata.g9_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeometryValue cast. */
abstract class GeometryCast {
    public static g9_2 cast(Object value) {
        if (!(value instanceof g9_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryValue");
        }
        return (g9_2) value;
    }
}
