/*
 * Value handler that stores a byte as decimal text, so -5 is saved as "-5".
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

class ByteType implements SecureKeyValueStore.ValueHandler {

	@Override
	public <T> T read(QueryResult rs) {
		// A NULL column gives null here, and parseByte then throws NumberFormatException.
		return (T) (Byte) Byte.parseByte(rs.getString("value"));
	}

	@Override
	public void write(ContentValues values, Object value) {
		values.put("value", String.valueOf(value));
		values.put("valueType", SecureKeyValueStore.SupportedType.BYTE.code);
	}
}
