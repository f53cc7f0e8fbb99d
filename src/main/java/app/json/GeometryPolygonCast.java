package app.json;

import com.sap.cloud.mobile.odata.f9_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeometryPolygon cast. */
abstract class GeometryPolygonCast {
    public static f9_2 cast(Object value) {
        if (!(value instanceof f9_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryPolygon");
        }
        return (f9_2) value;
    }
}
