/*
 * Builds a StringList presized to the point count by applying the converter to each point of a
 * MultiPoint in index order.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UnaryCallback;

abstract class ListConverter4
{
	public static StringList mapToList(MultiPoint list, UnaryCallback<PointCoordinates, String> converter)
	{
		StringList result = new StringList(list.length());

		int count = list.length();

		for (int index = 0; index < count; index++)
			result.add(converter.call(list.getPoint(index)));

		return result;
	}
}
