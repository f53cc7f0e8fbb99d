package app.json;

import com.sap.cloud.mobile.odata.s8_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** GeographyMultiPoint cast. */
abstract class GeographyMultiPointCast {
    public static s8_2 cast(Object value) {
        if (!(value instanceof s8_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyMultiPoint");
        }
        return (s8_2) value;
    }
}
