/*
 * Narrows an Object to CsdlReference.Include for IncludeList.get, throwing via CastException.e on
 * null or another type.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class IncludeCast {

    public static CsdlReference.Include cast(Object value) {
        if (value instanceof CsdlReference.Include) {
            return (CsdlReference.Include) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.csdl.CsdlReference.Include");
        }
    }
}
