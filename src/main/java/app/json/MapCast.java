package app.json;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.f3_2;

/** String map cast (the map of a JSON object). */
abstract class MapCast {
    public static f3_2 cast(Object value) {
        if (!(value instanceof f3_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.core.StringMap");
        }
        return (f3_2) value;
    }
}
