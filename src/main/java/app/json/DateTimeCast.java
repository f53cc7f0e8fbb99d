/*
 * Narrows an Object to LocalDateTime without copying it; a null or any other type fails instanceof
 * and throws a CastException instead.
 */
package app.json;

import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.core.CastException;

/** LocalDateTime cast. */
abstract class DateTimeCast {
    public static LocalDateTime cast(Object value) {
        if (!(value instanceof LocalDateTime)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.LocalDateTime");
        }
        return (LocalDateTime) value;
    }
}
