/*
 * Checks that an object is a DateTimeOffsetLiteral and returns it with that type; otherwise, null
 * included, it throws CastException.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class GlobalDateTimeCasts
{
    public static DateTimeOffsetLiteral asGlobalDateTime(Object obj) {
        if (!(obj instanceof DateTimeOffsetLiteral))
            throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.GlobalDateTime");
        return (DateTimeOffsetLiteral)(obj);
    }


}
