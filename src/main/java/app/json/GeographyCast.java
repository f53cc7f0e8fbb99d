package app.json;

import com.sap.cloud.mobile.odata.w8_2;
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
    public static w8_2 cast(final Object value)
    {
        // Null also fails the instanceof test, so it throws CastException naming the target type,
        // as does any non-geography value.
        if (!(value instanceof w8_2))
        {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyValue");
        }
        return (w8_2)value;
    }
}
