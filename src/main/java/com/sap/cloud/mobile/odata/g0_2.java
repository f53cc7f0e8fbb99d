package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class g0_2 {
	
	/**
	 * Checked cast: any other type, including null, throws CastException naming ChangeSet.
	 */
	public static ChangeSet a(final Object value) {
		if (!(value instanceof ChangeSet)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.ChangeSet");
		}
		final ChangeSet result = (ChangeSet)value;
		return result;
	}
}
