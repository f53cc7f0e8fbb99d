/*
 * Casts a value to ExpressionCollection; null or any other type throws a CastException whose
 * expected-type text names DataValueList.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataValueListCast {
	public static ExpressionCollection asDataValueList(Object value) {
		if (!(value instanceof ExpressionCollection)) {
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.DataValueList");
		}
		return (ExpressionCollection) value;
	}
}
