/*
 * Narrows an Object to LegacyAssociationSet, throwing via CastException.e when the value is null
 * or of another type.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class LegacyAssociationSetCast {

    public static LegacyAssociationSet cast(Object value) {
        if (value instanceof LegacyAssociationSet) {
            return (LegacyAssociationSet) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.csdl.LegacyAssociationSet");
        }
    }
}
