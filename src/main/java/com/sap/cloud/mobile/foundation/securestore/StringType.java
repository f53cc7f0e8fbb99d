/*
 * Value handler for String entries, filling the value and valueType columns.
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

class StringType implements SecureKeyValueStore.ValueHandler {

	@Override
	public <T> T read(QueryResult rs) {
		// getString returns null for a NULL column, never an empty string.
		return (T) rs.getString("value");
	}

	@Override
	public void write(ContentValues values, Object value) {
		values.put("value", (String) value);
		values.put("valueType", SecureKeyValueStore.SupportedType.STRING.code);
	}
}
