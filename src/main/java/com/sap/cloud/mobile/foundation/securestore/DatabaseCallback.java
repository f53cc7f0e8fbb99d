package com.sap.cloud.mobile.foundation.securestore;

/**
 * A callback interface that the client of {@code SecureKeyValueStore2} can use to get called
 * based on changes in the database.
 */
public interface DatabaseCallback {

	/**
	 * Method gets called once when the database is about to create.
	 * When this method is called, the lifecycle methods of {@code SecureKeyValueStore2}
	 * are available (such as:
	 * {@link com.sap.cloud.mobile.foundation.securestore.SecureKeyValueStore2#insertRow(String, android.content.ContentValues)}).
	 *
	 * @param db the {@code SecureKeyValueStore2} instance that is being created.
	 */
	void onCreate(SecureKeyValueStore2 db);

	/**
	 * Method gets called once when the database is about perform an upgrade.
	 * When this method is called, the lifecycle methods of {@code SecureKeyValueStore2}
	 * are available (such as:
	 * {@link com.sap.cloud.mobile.foundation.securestore.SecureKeyValueStore2#insertRow(String, android.content.ContentValues)}).
	 *
	 * @param db the {@code SecureKeyValueStore2} instance that is being upgraded.
	 * @param oldVersion the old version.
	 * @param newVersion the new version of the database to upgrade.
	 */
	void onUpgrade(SecureKeyValueStore2 db, int oldVersion, int newVersion);
}
