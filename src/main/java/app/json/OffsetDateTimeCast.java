/*
 * Narrows an Object to GlobalDateTime; any other value, null included because instanceof is false
 * for null, throws a CastException naming that type.
 */
package app.json;

import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.core.CastException;

/** GlobalDateTime cast. */
abstract class OffsetDateTimeCast {
    public static GlobalDateTime cast(Object value) {
        if (!(value instanceof GlobalDateTime)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GlobalDateTime");
        }
        return (GlobalDateTime) value;
    }
}
