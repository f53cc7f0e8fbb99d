package app.json;

import com.sap.cloud.mobile.odata.z8_2;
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
    public static z8_2 cast(final Object value)
    {
        // Null and any value that is not a GeometryCollection throw CastException naming the
        // expected type.
        if (!(value instanceof z8_2))
        {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryCollection");
        }
        return (z8_2)value;
    }
}
