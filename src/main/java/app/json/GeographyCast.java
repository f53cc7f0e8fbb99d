package app.json;

import com.sap.cloud.mobile.odata.GeographyValue;
import com.sap.cloud.mobile.odata.core.CastException;

// This class is not intended for public use.
/**
 * Casts a value to a geography.
 */
abstract class GeographyCast
{
    /**
     * Casts the value to a geography.
     * @param  value  A value.
     * @return A GeographyValue.
     * @throws CastException if the cast fails.
     */
    public static GeographyValue cast(final Object value)
    {
        // Null also fails the instanceof test, so it throws CastException naming the target type,
        // as does any non-geography value.
        if (!(value instanceof GeographyValue))
        {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyValue");
        }
        return (GeographyValue)value;
    }
}
