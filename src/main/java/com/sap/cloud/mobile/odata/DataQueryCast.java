/*
 * Narrows an arbitrary object to DataQuery, throwing CastException for null or any other type
 * instead of returning it.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataQueryCast
{
	public static com.sap.cloud.mobile.odata.DataQuery toDataQuery(Object value) {
		if (!(value instanceof com.sap.cloud.mobile.odata.DataQuery))
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.DataQuery");

		return (com.sap.cloud.mobile.odata.DataQuery) value;
	}
}
