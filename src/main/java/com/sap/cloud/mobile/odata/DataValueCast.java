/*
 * Narrows an untyped object to AbstractValue, throwing a CastException that names DataValue as the
 * expected type for any other object, including null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataValueCast {
    public static AbstractValue cast(Object object) {
        AbstractValue result;
        {
            if( !(object instanceof AbstractValue)) throw CastException.ofValue(object,"com.sap.cloud.mobile.odata.DataValue");
            result = (com.sap.cloud.mobile.odata.AbstractValue) object;

        }
        return result;
    }
}
