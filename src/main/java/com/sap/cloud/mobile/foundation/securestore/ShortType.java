/*
 * Value handler for Short entries, filling the value and valueType columns.
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

class ShortType implements SecureKeyValueStore.ValueHandler {

	@Override
	public <T> T read(QueryResult rs) {
		// getShort returns null for a NULL column, so the result can be null.
		return (T) rs.getShort("value");
	}

	@Override
	public void write(ContentValues values, Object value) {
		values.put("value", (Short) value);
		values.put("valueType", SecureKeyValueStore.SupportedType.SHORT.code);
	}
}
