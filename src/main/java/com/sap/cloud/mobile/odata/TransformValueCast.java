/*
 * Returns the object cast to TransformValue, throwing the exception from CastException.e for
 * anything else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class TransformValueCast {
	
	public static TransformValue a(final Object value) {
		if (!(value instanceof TransformValue)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.TransformValue");
		}
		return (TransformValue)value;
	}
}
