/*
 * Value handler for Double entries, filling the value and valueType columns.
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

class DoubleType implements SecureKeyValueStore.ValueHandler {

	@Override
	public <T> T read(QueryResult rs) {
		// getDouble returns null for a NULL column, so the result can be null.
		return (T) rs.getDouble("value");
	}

	@Override
	public void write(ContentValues values, Object value) {
		values.put("value", (Double) value);
		values.put("valueType", SecureKeyValueStore.SupportedType.DOUBLE.code);
	}
}
