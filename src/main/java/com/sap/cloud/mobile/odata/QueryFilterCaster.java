/*
 * Narrows an object to FilterExpression, and throws a CastException naming the QueryFilter type
 * for anything else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class QueryFilterCaster {
	public static FilterExpression cast(Object object) {
		if(!(object instanceof FilterExpression)) {
			throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.QueryFilter");
		}
		return (FilterExpression)object;
	}
}
