/*
 * Narrows an Object to GeographyPolygon and returns it unchanged; null fails instanceof, so it
 * throws a CastException like any other type.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeographyPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeographyPolygon cast. */
abstract class GeographyPolygonCast {
    public static GeographyPolygon cast(Object value) {
        if (!(value instanceof GeographyPolygon)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyPolygon");
        }
        return (GeographyPolygon) value;
    }
}
