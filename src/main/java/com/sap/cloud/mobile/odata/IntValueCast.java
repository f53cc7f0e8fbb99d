package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Casts values to 32-bit integer data values.
 */
abstract class IntValueCast
{
	public static Int32Value toIntValue(Object value) {
		// Null fails instanceof and throws. The error names IntValue as the target type.
		if (!(value instanceof Int32Value))
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.IntValue");

		return (Int32Value) value;
	}
}
