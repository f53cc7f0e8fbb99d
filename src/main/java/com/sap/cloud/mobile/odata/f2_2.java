/*
 * Casts a value to PathAnnotations and throws CastException.e's result for any other value,
 * including null, since null fails instanceof.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class f2_2 {
	
	public static PathAnnotations a(final Object value) {
		if (!(value instanceof PathAnnotations)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.PathAnnotations");
		}
		return (PathAnnotations)value;
	}
}
