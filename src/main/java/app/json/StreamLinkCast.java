/*
 * Checks that a value is a StreamLink and returns it as one, otherwise throwing the exception from
 * CastException.e.
 */
package app.json;

import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.core.CastException;

/** StreamLink cast. */
abstract class StreamLinkCast {
    public static StreamLink cast(Object value) {
        if (!(value instanceof StreamLink)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.StreamLink");
        }
        return (StreamLink) value;
    }
}
