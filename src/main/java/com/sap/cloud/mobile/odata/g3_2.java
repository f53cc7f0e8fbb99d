package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class g3_2 {
	
	/**
	 * Checked cast: any other type, including null, throws CastException naming TransformValue.
	 */
	public static gf a(final Object value) {
		if (!(value instanceof gf)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.TransformValue");
		}
		return (gf)value;
	}
}
