package com.sap.cloud.mobile.foundation.securestore;

/**
 * A callback interface that the client of {@code SecureDatabase} can use to get called
 * based on changes in the database.
 */
public interface DatabaseCallback {

	/**
	 * Method gets called once when the database is about to create.
	 * When this method is called, the lifecycle methods of {@code SecureDatabase}
	 * are available (such as:
	 * {@link com.sap.cloud.mobile.foundation.securestore.SecureDatabase#insertRow(String, android.content.ContentValues)}).
	 *
	 * @param db the {@code SecureDatabase} instance that is being created.
	 */
	void onCreate(SecureDatabase db);

	/**
	 * Method gets called once when the database is about perform an upgrade.
	 * When this method is called, the lifecycle methods of {@code SecureDatabase}
	 * are available (such as:
	 * {@link com.sap.cloud.mobile.foundation.securestore.SecureDatabase#insertRow(String, android.content.ContentValues)}).
	 *
	 * @param db the {@code SecureDatabase} instance that is being upgraded.
	 * @param oldVersion the old version.
	 * @param newVersion the new version of the database to upgrade.
	 */
	void onUpgrade(SecureDatabase db, int oldVersion, int newVersion);
}
