/*
 * Narrows an Object to LegacyNavigationProperty, throwing via CastException.e when the value is
 * null or of another type.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class LegacyNavigationPropertyCast {

    public static LegacyNavigationProperty cast(Object value) {
        if (value instanceof LegacyNavigationProperty) {
            return (LegacyNavigationProperty) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.csdl.LegacyNavigationProperty");
        }
    }
}
