package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class f1_2 {
	
	/**
	 * Checked cast: any other type, including null, throws CastException naming EntityContainer.
	 */
	public static k7_2 a(final Object value) {
		if (!(value instanceof k7_2)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.EntityContainer");
		}
		return (k7_2)value;
	}
}
