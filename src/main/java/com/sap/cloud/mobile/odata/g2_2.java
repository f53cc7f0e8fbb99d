/*
 * Casts a value to PendingRequest and throws CastException.e's result for any other value,
 * including null, since null fails instanceof.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class g2_2 {
	
	public static PendingRequest a(final Object value) {
		if (!(value instanceof PendingRequest)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.PendingRequest");
		}
		return (PendingRequest)value;
	}
}
