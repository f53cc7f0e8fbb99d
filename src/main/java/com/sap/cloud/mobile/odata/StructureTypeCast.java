/*
 * Returns the object cast to StructureType, throwing the exception from CastException.e for
 * anything else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class StructureTypeCast {
	
	public static StructureType a(final Object value) {
		if (!(value instanceof StructureType)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.StructureType");
		}
		return (StructureType)value;
	}
}
