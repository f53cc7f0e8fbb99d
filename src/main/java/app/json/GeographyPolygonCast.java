package app.json;

import com.sap.cloud.mobile.odata.v8_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeographyPolygon cast. */
abstract class GeographyPolygonCast {
    public static v8_2 cast(Object value) {
        if (!(value instanceof v8_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyPolygon");
        }
        return (v8_2) value;
    }
}
