/*
 * Narrows an arbitrary object to ElementList2, and throws a CastException naming the ColumnPaths
 * type for anything else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ColumnPathsCaster {
	public static ElementList2 cast(Object object) {
		if(!(object instanceof ElementList2)) {
			throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.ColumnPaths");
		}
		return (ElementList2)object;
	}
}
