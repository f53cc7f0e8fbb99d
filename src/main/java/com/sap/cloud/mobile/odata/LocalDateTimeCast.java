/*
 * Casts a value to LocalDateTimeValue; null or any other type throws a CastException whose
 * expected-type text names LocalDateTime.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class LocalDateTimeCast {
	public static LocalDateTimeValue asLocalDateTime(Object value) {
		if (!(value instanceof LocalDateTimeValue)) {
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.LocalDateTime");
		}
		return (LocalDateTimeValue) value;
	}
}
