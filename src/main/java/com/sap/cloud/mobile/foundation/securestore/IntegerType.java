/*
 * Value handler for Integer entries, filling the value and valueType columns.
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

class IntegerType implements SecureKeyValueStore.ValueHandler {

	@Override
	public <T> T read(QueryResult rs) {
		// getInt returns null for a NULL column, so the result can be null.
		return (T) rs.getInt("value");
	}

	@Override
	public void write(ContentValues values, Object value) {
		values.put("value", (Integer) value);
		values.put("valueType", SecureKeyValueStore.SupportedType.INTEGER.code);
	}
}
