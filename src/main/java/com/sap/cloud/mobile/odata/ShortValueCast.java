/*
 * Casts an object to ke, throwing a CastException naming ShortValue for anything else, null
 * included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ShortValueCast {
    
    public static ke a(Object self)
    {
        if (!(self instanceof ke)) throw CastException.e(self, "com.sap.cloud.mobile.odata.ShortValue");
        return (ke)self;
    }

}
