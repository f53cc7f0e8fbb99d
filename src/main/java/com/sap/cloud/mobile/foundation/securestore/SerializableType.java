/*
 * Value handler for Serializable objects stored as a blob; writing is handed to
 * SecureKeyValueStore.putSerializable.
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

class SerializableType implements SecureKeyValueStore.ValueHandler {

	@Override
	public <T> T read(QueryResult rs) {
		byte[] buf = rs.getBlob2("value");

		// A NULL blob reads as null without calling deserialize.
		return (buf != null) ? (T) SecureKeyValueStore.deserialize(buf) : null;
	}

	@Override
	public void write(ContentValues values, Object value) {
		SecureKeyValueStore.putSerializable(values, value);
	}
}
