package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UnaryCallback;

/** 
 * Provides mapping logic for {@linkplain LineString} objects. 
 */
abstract class ListMapper2 {

	/** 
	 * Maps each point of the given list to a string using a mapping function.  
	 */
	public static StringList mapNames ( LineString list, UnaryCallback<PointCoordinates,String> mapper) {
		// The result is sized to the point count and gets one string per point, in point order.
		StringList result = new StringList (list.size());
		for (int i = 0, len = list.size(); i < len; ++i) {
			result.add(mapper.call(list.getPoint(i)));
		}
		return result;
	}
}
