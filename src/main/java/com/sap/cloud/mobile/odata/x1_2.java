package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class x1_2
{
    /**
     * Null also throws here, since instanceof is false for null.
     */
    public static ba_2 a(Object self)
    {
        if (!(self instanceof ba_2)) throw CastException.e(self, "com.sap.cloud.mobile.odata.LineStringCoordinates");
        return (ba_2)self;
    }
}
