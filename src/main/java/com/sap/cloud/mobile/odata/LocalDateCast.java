/*
 * Narrows an untyped object to LocalDateValue, throwing a CastException that names LocalDate as
 * the expected type for any other object, including null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class LocalDateCast {
    public static LocalDateValue cast(Object object) {
        LocalDateValue result;
        {
            if( !(object instanceof LocalDateValue)) throw CastException.ofValue(object,"com.sap.cloud.mobile.odata.LocalDate");
            result = (com.sap.cloud.mobile.odata.LocalDateValue) object;

        }
        return result;
    }
}
