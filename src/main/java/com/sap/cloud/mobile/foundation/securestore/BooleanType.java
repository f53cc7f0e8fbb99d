/*
 * Value handler for Boolean entries, filling the value and valueType columns.
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

class BooleanType implements SecureKeyValueStore.ValueHandler {

	@Override
	public <T> T read(QueryResult rs) {
		// getBoolean turns any nonzero stored integer into true and passes NULL through as null.
		return (T) (Boolean) rs.getBoolean("value");
	}

	@Override
	public void write(ContentValues values, Object value) {
		values.put("value", (Boolean) value);
		values.put("valueType", SecureKeyValueStore.SupportedType.BOOLEAN.code);
	}
}
