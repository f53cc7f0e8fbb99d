/*
 * Checks that an object is a StringMap.Entry from this package and returns it typed; null or any
 * other object raises CastException.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class StringMapEntryCast
{

// Methods
// -------

	public static com.sap.cloud.mobile.odata.StringMap.Entry cast(Object value)
	{
		if (!(value instanceof com.sap.cloud.mobile.odata.StringMap.Entry))
		{
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.StringMap.Entry");
		}
		return (com.sap.cloud.mobile.odata.StringMap.Entry) value;
	}

}
