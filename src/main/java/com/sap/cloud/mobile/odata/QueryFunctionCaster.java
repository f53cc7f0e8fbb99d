/*
 * Narrows any object to QueryFunction, throwing a CastException naming the expected type for
 * anything else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class QueryFunctionCaster
{
	public static QueryFunction cast(Object value)
	{
		if (!(value instanceof QueryFunction))
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.QueryFunction");

		return (QueryFunction)value;
	}
}
