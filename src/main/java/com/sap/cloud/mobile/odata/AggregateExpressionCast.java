/*
 * Narrows an untyped object to ValueBuilder, throwing a CastException that names
 * AggregateExpression as the expected type when the object is anything else, including null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class AggregateExpressionCast {
    public static ValueBuilder cast(Object object) {
        ValueBuilder result;
        {
            if( !(object instanceof ValueBuilder)) throw CastException.ofValue(object,"com.sap.cloud.mobile.odata.AggregateExpression");
            result = (com.sap.cloud.mobile.odata.ValueBuilder) object;

        }
        return result;
    }
}
