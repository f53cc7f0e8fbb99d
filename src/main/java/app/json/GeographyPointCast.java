/*
 * Narrows an Object to GeographyPointValue and returns the same reference; any other value, null
 * included, throws the exception CastException.e builds.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeographyPointValue;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeographyPoint cast. */
abstract class GeographyPointCast {
    public static GeographyPointValue cast(Object value) {
        if (!(value instanceof GeographyPointValue)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyPoint");
        }
        return (GeographyPointValue) value;
    }
}
