package app.json;

import com.sap.cloud.mobile.odata.t8_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeographyMultiPolygon cast. */
abstract class GeographyMultiPolygonCast {
    public static t8_2 cast(Object value) {
        if (!(value instanceof t8_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyMultiPolygon");
        }
        return (t8_2) value;
    }
}
