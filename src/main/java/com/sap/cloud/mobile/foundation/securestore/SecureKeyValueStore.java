package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;
import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An encrypted key-value store: one table of (key, value, valueType) rows in a
 * {@link SecureDatabase} database. Each value is written and read by the handler of its type.
 */
public class SecureKeyValueStore {

	private static final String TABLE = "kvstore";

	/**
	 * Writes a value into the row's columns and reads it back from a query result.
	 */
	interface ValueHandler {
		<T> T read(QueryResult rs);

		void write(ContentValues values, Object value);
	}

	/**
	 * The value types the store holds; code is what the valueType column keeps.
	 */
	enum SupportedType {
		BOOLEAN(1, new BooleanType()),
		BYTE(2, new ByteType()),
		BYTE_ARRAY(3, new ByteArrayType()),
		DOUBLE(4, new DoubleType()),
		FLOAT(5, new FloatType()),
		INTEGER(6, new IntegerType()),
		LONG(7, new LongType()),
		SHORT(8, new ShortType()),
		STRING(9, new StringType()),
		SERIALIZABLE(10, new SerializableType());

		final int code;
		final ValueHandler handler;

		SupportedType(int code, ValueHandler handler) {
			this.code = code;
			this.handler = handler;
		}

		static SupportedType of(int code) {
			for (SupportedType type : values()) {
				if (type.code == code) {
					return type;
				}
			}
			throw new TypeConversionException("Unknown value type " + code);
		}

		static SupportedType of(Object value) {
			if (value instanceof Boolean) return BOOLEAN;
			if (value instanceof Byte) return BYTE;
			if (value instanceof byte[]) return BYTE_ARRAY;
			if (value instanceof Double) return DOUBLE;
			if (value instanceof Float) return FLOAT;
			if (value instanceof Integer) return INTEGER;
			if (value instanceof Long) return LONG;
			if (value instanceof Short) return SHORT;
			if (value instanceof String) return STRING;
			if (value instanceof Serializable) return SERIALIZABLE;
			throw new TypeConversionException("Unsupported value type " + value.getClass().getName());
		}
	}

	private final SecureDatabase database;

	public SecureKeyValueStore(Context context, String storeName) {
		database = new SecureDatabase(context, storeName, 1, new DatabaseCallback() {
			@Override
			public void onCreate(SecureDatabase db) {
				db.execSql("CREATE TABLE IF NOT EXISTS " + TABLE + " (\"key\" TEXT PRIMARY KEY, value, valueType INTEGER)");
			}

			@Override
			public void onUpgrade(SecureDatabase db, int oldVersion, int newVersion) {
			}
		});
	}

	/**
	 * Opens the store with the given key; an empty or null key uses the store's own generated key.
	 */
	public void open(byte[] encryptionKey) {
		database.open(encryptionKey);
	}

	public boolean isOpen() {
		return database.isOpen();
	}

	public void close() {
		database.closeDatabase();
	}

	public boolean databaseExists() {
		return database.databaseExists();
	}

	public void deleteStore(Context context) {
		database.deleteDatabase(context);
	}

	/**
	 * Stores the value under the key, replacing the one there; a null value removes the key.
	 */
	public void put(String key, Object value) {
		if (value == null) {
			remove(key);
			return;
		}
		ContentValues values = new ContentValues();
		values.put("\"key\"", key);
		SupportedType.of(value).handler.write(values, value);
		database.insertRow(TABLE, values);
	}

	/**
	 * @return the value stored under the key, or null
	 */
	public <T> T get(String key) {
		try (QueryResult rs = database.query("SELECT value, valueType FROM " + TABLE + " WHERE \"key\" = ?", key)) {
			if (!rs.next()) {
				return null;
			}
			return SupportedType.of(rs.getInt("valueType")).handler.read(rs);
		}
	}

	public String getString(String key) {
		Object value = get(key);
		if (value != null && !(value instanceof String)) {
			throw new TypeConversionException("Value of " + key + " is not a String");
		}
		return (String) value;
	}

	public List<String> keys() {
		List<String> keys = new ArrayList<>();
		try (QueryResult rs = database.rawQuery("SELECT \"key\" FROM " + TABLE)) {
			while (rs.next()) {
				keys.add(rs.getString(0));
			}
		}
		return keys;
	}

	public void remove(String key) {
		database.execSql("DELETE FROM " + TABLE + " WHERE \"key\" = ?", key);
	}

	public void removeAll() {
		database.execSql("DELETE FROM " + TABLE);
	}

	static Object deserialize(byte[] buf) {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(buf))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new TypeConversionException("Failed to deserialize the stored value", e);
		}
	}

	static void putSerializable(ContentValues values, Object value) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		} catch (IOException e) {
			throw new TypeConversionException("Failed to serialize the value", e);
		}
		values.put("value", bytes.toByteArray());
		values.put("valueType", SupportedType.SERIALIZABLE.code);
	}
}
