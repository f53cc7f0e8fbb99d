package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Casts values to 32-bit integer data values.
 */
abstract class IntValueCast
{
	public static v9_2 toIntValue(Object value) {
		// Null fails instanceof and throws. The error names IntValue as the target type.
		if (!(value instanceof v9_2))
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.IntValue");

		return (v9_2) value;
	}
}
