/*
 * Narrows any object to TypedNamedValue, throwing a CastException naming the expected type for
 * anything else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class EnumValueCaster
{
	public static TypedNamedValue cast(Object value)
	{
		if (!(value instanceof TypedNamedValue))
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.EnumValue");

		return (TypedNamedValue)value;
	}
}
