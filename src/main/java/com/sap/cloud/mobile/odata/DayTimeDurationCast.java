/*
 * Checks that an object is a DayTimeDuration and returns it typed; any other object, or null,
 * raises CastException.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DayTimeDurationCast
{

// Methods
// -------

	public static DayTimeDuration cast(Object value)
	{
		if (!(value instanceof DayTimeDuration))
		{
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.DayTimeDuration");
		}
		return (DayTimeDuration) value;
	}

}
