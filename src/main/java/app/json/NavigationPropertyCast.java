package app.json;

import com.sap.cloud.mobile.odata.gb_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** NavigationProperty cast. */
abstract class NavigationPropertyCast {
    public static gb_2 cast(Object value) {
        if (!(value instanceof gb_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.NavigationProperty");
        }
        return (gb_2) value;
    }
}
