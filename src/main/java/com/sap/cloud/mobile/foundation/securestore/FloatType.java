/*
 * Value handler for Float entries, filling the value and valueType columns.
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

class FloatType implements SecureKeyValueStore.ValueHandler {

	@Override
	public <T> T read(QueryResult rs) {
		// getFloat returns null for a NULL column, so the result can be null.
		return (T) rs.getFloat("value");
	}

	@Override
	public void write(ContentValues values, Object value) {
		values.put("value", (Float) value);
		values.put("valueType", SecureKeyValueStore.SupportedType.FLOAT.code);
	}
}
