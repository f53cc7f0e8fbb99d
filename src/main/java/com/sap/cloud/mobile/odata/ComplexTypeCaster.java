/*
 * Narrows any object to ComplexType2, throwing a CastException naming the expected type for
 * anything else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ComplexTypeCaster
{
	public static ComplexType2 cast(Object value)
	{
		if (!(value instanceof ComplexType2))
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.ComplexType");

		return (ComplexType2)value;
	}
}
