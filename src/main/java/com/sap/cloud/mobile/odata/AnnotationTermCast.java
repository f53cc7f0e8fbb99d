/*
 * Checks that an object is an AnnotationTerm and returns it typed, throwing CastException
 * otherwise, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class AnnotationTermCast
{

// Methods
// -------

	public static AnnotationTerm cast(Object value)
	{
		if (!(value instanceof AnnotationTerm))
		{
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.AnnotationTerm");
		}
		return (AnnotationTerm) value;
	}

}
