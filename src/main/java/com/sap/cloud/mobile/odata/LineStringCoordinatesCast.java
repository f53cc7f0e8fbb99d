/*
 * Checked cast to LineStringCoordinates: null and every other type throw CastException with the
 * full class name, and a match is returned unchanged.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class LineStringCoordinatesCast
{
    public static LineStringCoordinates a(Object self)
    {
        if (!(self instanceof LineStringCoordinates)) throw CastException.e(self, "com.sap.cloud.mobile.odata.LineStringCoordinates");
        return (LineStringCoordinates)self;
    }
}
