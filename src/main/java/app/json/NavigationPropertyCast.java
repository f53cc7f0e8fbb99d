/*
 * Checks that a value is a NavigationProperty and returns it with that type; any other value
 * raises the exception built by CastException.e.
 */
package app.json;

import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.core.CastException;

/** NavigationProperty cast. */
abstract class NavigationPropertyCast {
    public static NavigationProperty cast(Object value) {
        if (!(value instanceof NavigationProperty)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.NavigationProperty");
        }
        return (NavigationProperty) value;
    }
}
