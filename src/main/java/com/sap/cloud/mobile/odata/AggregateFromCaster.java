/*
 * Casts an object to AggregateFrom; anything else, null included, raises a CastException naming
 * the expected type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class AggregateFromCaster {

public static AggregateFrom cast(Object value)
{
	if (!(value instanceof AggregateFrom))
	{
		throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.AggregateFrom");
	}
	return (AggregateFrom) value;
}

} // AggregateFromCaster
