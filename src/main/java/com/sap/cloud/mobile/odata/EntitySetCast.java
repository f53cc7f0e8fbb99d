/*
 * Casts an object to EntitySet; anything else, null included, makes it throw a CastException
 * naming the expected class.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntitySetCast {
	
	public static EntitySet a(final Object value) {
		if (!(value instanceof EntitySet)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.EntitySet");
		}
		return (EntitySet)value;
	}
}
