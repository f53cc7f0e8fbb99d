/*
 * Narrows an arbitrary object to EnumType2, and throws a CastException naming the EnumType type
 * for anything else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class EnumTypeCaster {
	public static EnumType2 cast(Object object) {
		if(!(object instanceof EnumType2)) {
			throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.EnumType");
		}
		return (EnumType2)object;
	}
}
