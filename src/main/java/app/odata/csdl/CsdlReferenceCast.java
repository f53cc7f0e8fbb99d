/*
 * Narrows an Object to CsdlReference, or throws via CastException.e when the value is null or of
 * another type.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class CsdlReferenceCast {

    public static CsdlReference cast(Object value) {
        if (value instanceof CsdlReference) {
            return (CsdlReference) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.csdl.CsdlReference");
        }
    }
}
