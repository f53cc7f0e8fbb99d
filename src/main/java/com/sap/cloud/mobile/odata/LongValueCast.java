/*
 * Checks that an object is a LongValue and returns it typed, throwing CastException for anything
 * else including null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class LongValueCast
{

// Methods
// -------

	public static LongValue cast(Object value)
	{
		if (!(value instanceof LongValue))
		{
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.LongValue");
		}
		return (LongValue) value;
	}

}
