/*
 * Maps each LineString of a MultiLineString through a caller-supplied converter into a new
 * StringList, keeping the source order. The result is presized to the source's size2 count.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UnaryCallback;

abstract class ListConverter3 {

	public static StringList convertAll(
		MultiLineString self,
		UnaryCallback<LineString, String> converter
	) {
		StringList answer = new StringList( self.size2());
		for(int i = 0, count = self.size2(); i < count; i++) {
			LineString element = self.getLineString(i);
			String converted = converter.call(element);
			answer.add( converted);
		}
		return answer;
	}
}
