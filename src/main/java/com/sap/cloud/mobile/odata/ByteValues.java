/*
 * Casts an object to ByteValue, throwing a CastException that names that type for any other
 * object, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ByteValues {

	public static ByteValue cast(Object value) {
		if (!(value instanceof ByteValue)) {
		    throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.ByteValue");
		}
	    return (ByteValue)value;
	}

}
