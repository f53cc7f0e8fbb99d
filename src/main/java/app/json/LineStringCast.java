package app.json;

import com.sap.cloud.mobile.odata.GeometryLineString;
import com.sap.cloud.mobile.odata.core.CastException;

// This class is not intended for public use.
/**
 * Casts a value to a line string.
 */
abstract class LineStringCast
{
    /**
     * Casts the value to a line string.
     * @param  value  A value.
     * @return A GeometryLineString.
     * @throws CastException if the cast fails.
     */
    public static GeometryLineString cast(final Object value)
    {
        // Null and any value that is not a GeometryLineString throw CastException naming the
        // expected type.
        if (!(value instanceof GeometryLineString))
        {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryLineString");
        }
        return (GeometryLineString)value;
    }
}
