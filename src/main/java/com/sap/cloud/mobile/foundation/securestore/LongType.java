/*
 * Value handler for Long entries, filling the value and valueType columns.
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

class LongType implements SecureKeyValueStore.ValueHandler {

	@Override
	public <T> T read(QueryResult rs) {
		// getLong returns null for a NULL column, so the result can be null.
		return (T) rs.getLong("value");
	}

	@Override
	public void write(ContentValues values, Object value) {
		values.put("value", (Long) value);
		values.put("valueType", SecureKeyValueStore.SupportedType.LONG.code);
	}
}
