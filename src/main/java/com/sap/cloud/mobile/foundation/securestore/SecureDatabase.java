/*
 * Opens, queries and deletes an SQLCipher-encrypted SQLite database by name. The key is either the
 * caller's passcode or a key that EncryptionUtil generates and keeps under this store's alias. The
 * constructor loads the native libraries and builds the open helper. open must succeed before any
 * transaction, query or exec call, since each of those first runs checkOpen. When opening fails,
 * the file's cipher format may be migrated once, and a generated key is dropped if opening still
 * fails.
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.sap.cloud.mobile.foundation.common.EncryptionError;
import com.sap.cloud.mobile.foundation.common.EncryptionState;
import com.sap.cloud.mobile.foundation.common.EncryptionUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class SecureDatabase {

	private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(SecureDatabase.class);

	private SQLiteDatabase database;
	private SQLiteOpenHelper dbHelper;
	private final File databaseFile;
	private final String databaseName;
	private final DatabaseCallback callback;

	public SecureDatabase(Context context, String databaseName, int newVersion, DatabaseCallback callback) {
		// Only letters, digits, '_', '-' and '.' are allowed, so "kv_store.db" passes and "a/b"
		// throws; the name stays a plain file name inside the app's database directory.
		if (databaseName.isEmpty() || !databaseName.matches("[_a-zA-Z0-9\\-\\.]+")) {
			throw new IllegalArgumentException("Invalid database name.");
		}
		if (newVersion < 1) {
			throw new IllegalArgumentException("Invalid database version: " + newVersion);
		}

		this.databaseName = databaseName;
		this.callback = callback;
		// The native SQLCipher libraries must be loaded before the helper or any database call
		// uses them.
		SQLiteDatabase.loadLibs(context);
		databaseFile = context.getDatabasePath(this.databaseName);
		createHelper(context, newVersion, this);
		EncryptionUtil.initialize(context);
	}

	private synchronized void checkOpen() {
		if (!databaseExists()) {
			// A missing file is reported before a closed one, so a deleted store gives
			// FileMissingException whether or not it was opened.
			throw new FileMissingException("Database does not exist.");
		}

		if (!isOpen()) {
			throw new FileClosedException("Secure Database is not yet opened or has been closed");
		}
	}

	private synchronized void createHelper(Context context, int dbVersionToUpgrade, final SecureDatabase store) {
		this.dbHelper = new SQLiteOpenHelper(context, store.databaseFile.toString(), null, dbVersionToUpgrade) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				if (callback != null) {
					// The new database is set on the store first, so the callback's own calls
					// through the store reach it while getWritableDatabase is still running.
					store.database = db;
					callback.onCreate(store);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				if (callback != null) {
					store.database = db;
					callback.onUpgrade(store, oldVersion, newVersion);
				}
			}
		};
	}

	private boolean tryMigrate(char[] passphrase) {
		final boolean[] ok = new boolean[]{false};
		SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
			@Override
			public void preKey(SQLiteDatabase database) {

			}

			@Override
			public void postKey(SQLiteDatabase database) {
				String status = "";
				Cursor cursor = database.rawQuery("PRAGMA cipher_migrate", new String[0]);
				if (cursor != null) {
					cursor.moveToFirst();
					status = cursor.getString(0);
					cursor.close();
				}
				ok[0] = (Integer.parseInt(status) == 0);
			}
		};
		// Opening with the hook runs the migration, and the connection is closed right away; the
		// caller reopens through the helper.
		SQLiteDatabase.openOrCreateDatabase(databaseFile.toString(), passphrase, null, hook).close();
		return ok[0];
	}

	private char[] resolveKey(byte[] key)
		throws EncryptionError {
		// If no passcode is given, use the auto-generated encryption key
		if (key == null || key.length <= 0) {
			try {
				key = EncryptionUtil.getAutoKey(getKeyAlias());
				LOG.debug("Generated encryption key");
			} catch (EncryptionError | IllegalStateException e) {
				throw new EncryptionError("Failed to generate auto-encryption key", e);
			}
		}
		return toChars(key);
	}

	static char[] toChars(byte[] bytes) {
		if (bytes.length == 0) {
			throw new IllegalArgumentException("#toChars: zero length byte array argument.");
		}

		// Using this to keep safe for 8-bit chars
		CharBuffer d = StandardCharsets.ISO_8859_1.decode(ByteBuffer.wrap(bytes));
		// ISO-8859-1 maps each byte to the char of the same value, so there is one char per byte;
		// for example, byte 0xE9 becomes U+00E9.
		char[] chars = new char[d.length()];
		d.get(chars);

		return chars;
	}

	public void beginTransaction() {
		checkOpen();
		LOG.debug("Begin Transaction.");
		database.beginTransaction();
	}

	public void rollbackTransaction() {
		checkOpen();
		// endTransaction without setTransactionSuccessful rolls the transaction back.
		database.endTransaction();
	}

	public void closeDatabase() {
		synchronized (this) {
			if (isOpen()) {
				// Closing the helper closes its database, after which isOpen returns false and
				// checkOpen rejects further calls.
				dbHelper.close();
			}
		}
	}

	public void commitTransaction() {
		checkOpen();
		try {
			database.setTransactionSuccessful();
			database.endTransaction();
			LOG.debug("Committed transaction.");
		} catch (IllegalStateException e) {
			throw new TransactionFailureException("Database Transaction commit failed", e);
		}
	}

	boolean deleteEncryptionKey() {
		// Only a store keyed by its generated key (state NO_PASSCODE) has a key to delete here;
		// returns true only when that delete succeeds.
		if (isPasscodeAbsent()) {
			// Delete auto-encryption passcode
			LOG.debug("Deleting auto-encryption key.");
			try {
				EncryptionUtil.delete(getKeyAlias());
				return true;
			} catch (EncryptionError e) {
				LOG.info("Failed to delete auto-encryption key.", e);
			}
		}
		return false;
	}

	public void deleteDatabase(Context context) {
		synchronized (this) {
			if (dbHelper != null) {
				// The database is closed before its file is removed, then database is cleared so
				// isOpen is false, and finally a generated key is dropped.
				closeDatabase();
				context.deleteDatabase(databaseName);
				database = null;
				deleteEncryptionKey();
			}
		}
	}

	public void insertRow(String tableName, ContentValues values) {
		checkOpen();
		try {
			// Replace an existing row on conflict
			database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (SQLiteException e) {
			throw new BackingStoreException("SQL error inserting a row.", e);
		}
	}

	public QueryResult rawQuery(String sql) {
		checkOpen();
		try {
			// To use SQLCipher
			net.sqlcipher.Cursor cursor = database.rawQuery(sql, null);
			return new QueryResult(cursor);
		} catch (SQLiteException e) {
			throw new BackingStoreException("SQL execution failed.", e);
		}
	}

	public QueryResult query(String sql, String... selectionArgs) {
		checkOpen();
		try {
			// To use SQLCipher
			net.sqlcipher.Cursor cursor = database.rawQuery(sql, selectionArgs);
			return new QueryResult(cursor);
		} catch (SQLiteException e) {
			throw new BackingStoreException("SQL query failed.", e);
		}
	}

	public void execSql(String sql) {
		checkOpen();
		try {
			database.execSQL(sql);
		} catch (SQLiteException e) {
			throw new BackingStoreException("SQL execution failed.", e);
		}
	}

	public void execSql(String sql, Object... bindArgs) {
		checkOpen();
		try {
			database.execSQL(sql, bindArgs);
		} catch (SQLiteException e) {
			throw new BackingStoreException("SQL execution failed.", e);
		}
	}

	boolean isPasscodeAbsent() {
		return EncryptionUtil.getState(getKeyAlias()) == EncryptionState.NO_PASSCODE;
	}

	String getKeyAlias() {
		// The alias is derived from the database name, so each store name keeps its own generated
		// key.
		return databaseName + "__d__s__a";
	}

	public boolean isOpen() {
		synchronized (this) {
			return this.database != null && this.database.isOpen();
		}
	}

	public void open(byte[] passcode) {
		synchronized (this) {
			// A second open only logs a warning, even if it is given a different passcode.
			if (isOpen()) {
				LOG.warn("#Store already open.");
				return;
			}

			try {
				// onCreate or onUpgrade runs inside this call when the file is new or its version
				// is below the helper's.
				database = dbHelper.getWritableDatabase(resolveKey(passcode));
			} catch (EncryptionError e) {
				// When no key can be produced, a generated key is dropped before the failure is
				// reported.
				deleteEncryptionKey();
				throw new OpenFailureException("Failed to open database: " + databaseName, e);
			} catch (SQLiteException e) {
				// try to migrate database
				try {
					// An SQLiteException may mean an older cipher format, so the file is migrated
					// once and, on success, reopened through the helper so the version callbacks
					// still run.
					if (tryMigrate(resolveKey(passcode))) {
						database = dbHelper.getWritableDatabase(resolveKey(passcode)); // reopen database
					} else {
						deleteEncryptionKey();
						throw new OpenFailureException("Tried to do migration, but still failed to open database: " +
							databaseName, e);
					}
				} catch (SQLiteException | EncryptionError e2) {
					deleteEncryptionKey();
					throw new OpenFailureException("Failed to open database: " + databaseName, e2);
				}
			}
		}
	}

	public synchronized boolean databaseExists() {
		return this.databaseFile.exists();
	}
}
