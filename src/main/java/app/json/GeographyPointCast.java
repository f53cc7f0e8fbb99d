package app.json;

import com.sap.cloud.mobile.odata.u8_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeographyPoint cast. */
abstract class GeographyPointCast {
    public static u8_2 cast(Object value) {
        if (!(value instanceof u8_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyPoint");
        }
        return (u8_2) value;
    }
}
