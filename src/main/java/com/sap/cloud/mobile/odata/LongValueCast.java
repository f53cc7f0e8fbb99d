package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class LongValueCast
{

// Methods
// -------

	public static ua_2 cast(Object value)
	{
		// instanceof is false for null, so null also throws CastException.
		if (!(value instanceof ua_2))
		{
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.LongValue");
		}
		return (ua_2) value;
	}

}
