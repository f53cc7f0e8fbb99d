package app.json;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.StringKeyMap;

/** String map cast (the map of a JSON object). */
abstract class MapCast {
    public static StringKeyMap cast(Object value) {
        if (!(value instanceof StringKeyMap)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.core.StringMap");
        }
        return (StringKeyMap) value;
    }
}
