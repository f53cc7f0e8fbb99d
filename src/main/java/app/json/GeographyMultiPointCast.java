/*
 * Narrows an Object to GeographyMultiPoint and returns the same reference; anything else,
 * including null, throws the exception CastException.e builds.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeographyMultiPoint;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeographyMultiPoint cast. */
abstract class GeographyMultiPointCast {
    public static GeographyMultiPoint cast(Object value) {
        if (!(value instanceof GeographyMultiPoint)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyMultiPoint");
        }
        return (GeographyMultiPoint) value;
    }
}
