package app.json;

import com.sap.cloud.mobile.odata.ue;
import com.sap.cloud.mobile.odata.core.CastException;

/** StreamLink cast. */
abstract class StreamLinkCast {
    public static ue cast(Object value) {
        if (!(value instanceof ue)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.StreamLink");
        }
        return (ue) value;
    }
}
