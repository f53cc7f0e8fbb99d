/*
 * Checked cast to a6_2: null or any other value throws CastException, which names the DataType
 * class.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataTypeCast
{
    public static a6_2 a(Object self)
    {
        if (!(self instanceof a6_2)) throw CastException.e(self, "com.sap.cloud.mobile.odata.DataType");
        return (a6_2)self;
    }
}
