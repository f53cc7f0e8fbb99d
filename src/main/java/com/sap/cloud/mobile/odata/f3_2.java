package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class f3_2 {
	
	/**
	 * Checked cast: any other type, including null, throws CastException naming StructureType.
	 */
	public static cf a(final Object value) {
		if (!(value instanceof cf)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.StructureType");
		}
		return (cf)value;
	}
}
