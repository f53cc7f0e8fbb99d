/*
 * Narrows an Object to GeometryPolygon and returns the same reference; any other value, including
 * null, throws the exception CastException.e builds.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeometryPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeometryPolygon cast. */
abstract class GeometryPolygonCast {
    public static GeometryPolygon cast(Object value) {
        if (!(value instanceof GeometryPolygon)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryPolygon");
        }
        return (GeometryPolygon) value;
    }
}
