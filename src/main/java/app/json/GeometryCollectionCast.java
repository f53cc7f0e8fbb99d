package app.json;

import com.sap.cloud.mobile.odata.GeometryCollection;
import com.sap.cloud.mobile.odata.core.CastException;

// This class is not intended for public use.
/**
 * Casts a value to a geometry collection.
 */
abstract class GeometryCollectionCast
{
    /**
     * Casts the value to a geometry collection.
     * @param  value  A value.
     * @return A GeometryCollection.
     * @throws CastException if the cast fails.
     */
    public static GeometryCollection cast(final Object value)
    {
        // Null and any value that is not a GeometryCollection throw CastException naming the
        // expected type.
        if (!(value instanceof GeometryCollection))
        {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryCollection");
        }
        return (GeometryCollection)value;
    }
}
