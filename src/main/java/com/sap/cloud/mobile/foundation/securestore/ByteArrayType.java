package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

class ByteArrayType implements SecureKeyValueStore.ValueHandler {

	@Override
	public <T> T read(QueryResult rs) {
		return (T) rs.getBlob2("value"); // rs.getBlob can return null - do not convert to empty array
	}

	@Override
	public void write(ContentValues values, Object value) {
		// Stored as a BLOB value, unlike ByteType, which stores decimal text.
		values.put("value", (byte[]) value);
		values.put("valueType", SecureKeyValueStore.SupportedType.BYTE_ARRAY.code);
	}
}
