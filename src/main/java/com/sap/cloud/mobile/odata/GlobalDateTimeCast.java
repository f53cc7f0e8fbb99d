/*
 * Narrows an object to DateTimeOffsetLiteral, the type used here for global date-time values.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Casts values to global date and time values.
 */
abstract class GlobalDateTimeCast
{
	public static com.sap.cloud.mobile.odata.DateTimeOffsetLiteral toGlobalDateTime(Object value) {
		// Null passes through unchanged, while a non-null value of another type throws
		// CastException.
		if (value == null)
			return null;
		if (!(value instanceof com.sap.cloud.mobile.odata.DateTimeOffsetLiteral))
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.GlobalDateTime");
		return (com.sap.cloud.mobile.odata.DateTimeOffsetLiteral) value;
	}
}
