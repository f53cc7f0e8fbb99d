/*
 * Checked cast to EntityContainer: null or any other value throws CastException naming that class.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityContainerCast {
	
	public static EntityContainer a(final Object value) {
		if (!(value instanceof EntityContainer)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.EntityContainer");
		}
		return (EntityContainer)value;
	}
}
