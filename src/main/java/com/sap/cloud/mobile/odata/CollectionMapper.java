/*
 * Converts every coordinate of the points, in order, to a string through the callback and collects
 * the strings in a StringList presized to the point count.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UnaryCallback;

abstract class CollectionMapper
{
    public static StringList mapAll(PointCoordinates points, UnaryCallback<Double, String> mapper)
    {
        StringList result = new StringList(points.size());
        for (int i = 0, size = points.size(); i < size; i++) {
            result.add(mapper.call(points.getCoordinate(i)));
        }
        return result;
    }
}
