/*
 * Narrows an Object to LegacyAssociation, throwing via CastException.e when the value is null or
 * of another type.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class LegacyAssociationCast {

    public static LegacyAssociation cast(Object value) {
        if (value instanceof LegacyAssociation) {
            return (LegacyAssociation) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.csdl.LegacyAssociation");
        }
    }
}
