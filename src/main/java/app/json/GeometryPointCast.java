/*
 * Narrows an Object to GeometryPoint, returning the same reference; null or any other class throws
 * the exception CastException.e builds.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeometryPoint;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeometryPoint cast. */
abstract class GeometryPointCast {
    public static GeometryPoint cast(Object value) {
        if (!(value instanceof GeometryPoint)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryPoint");
        }
        return (GeometryPoint) value;
    }
}
