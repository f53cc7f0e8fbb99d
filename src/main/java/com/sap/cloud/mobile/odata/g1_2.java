package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class g1_2 {
	
	/**
	 * Checked cast: any other type, including null, throws CastException naming EntitySet.
	 */
	public static o7_2 a(final Object value) {
		if (!(value instanceof o7_2)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.EntitySet");
		}
		return (o7_2)value;
	}
}
