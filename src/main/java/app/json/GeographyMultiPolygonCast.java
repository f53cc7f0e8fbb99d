/*
 * Narrows an Object to GeographyMultiPolygon without copying; since instanceof is false for null,
 * a null input throws a CastException just like a wrong type.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeographyMultiPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeographyMultiPolygon cast. */
abstract class GeographyMultiPolygonCast {
    public static GeographyMultiPolygon cast(Object value) {
        if (!(value instanceof GeographyMultiPolygon)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyMultiPolygon");
        }
        return (GeographyMultiPolygon) value;
    }
}
