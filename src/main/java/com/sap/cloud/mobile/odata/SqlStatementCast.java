/*
 * Narrows an object to SqlStatementWrapper. Null or any other type raises CastException instead of
 * returning, so callers get either the wrapper or an exception.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Casts values to SQL statement wrappers.
 */
abstract class SqlStatementCast
{
	public static com.sap.cloud.mobile.odata.SqlStatementWrapper toSqlStatement(Object value) {
		if (!(value instanceof com.sap.cloud.mobile.odata.SqlStatementWrapper))
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.SQLStatementWrapper");

		return (com.sap.cloud.mobile.odata.SqlStatementWrapper) value;
	}
}
