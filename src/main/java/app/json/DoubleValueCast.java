/*
 * Returns the value cast to e7_2 when it is an instance of it, and otherwise throws the
 * CastException.e result.
 */
package app.json;

import com.sap.cloud.mobile.odata.e7_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** DoubleValue cast. */
abstract class DoubleValueCast {
    public static e7_2 cast(Object value) {
        if (!(value instanceof e7_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DoubleValue");
        }
        return (e7_2) value;
    }
}
