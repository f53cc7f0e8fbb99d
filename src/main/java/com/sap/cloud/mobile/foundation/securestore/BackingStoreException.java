package com.sap.cloud.mobile.foundation.securestore;

/**
 * A generic exception thrown when any underlying database operation failure occurs.
 */
public class BackingStoreException extends SecureStoreException {

	/**
	 * Class constructor.
	 *
	 * @param message the exception message
	 */
	public BackingStoreException(String message) {
		super(message);
	}

	/**
	 * Class constructor.
	 *
	 * @param message the exception message
	 * @param error   the underlying exception
	 */
	public BackingStoreException(String message, Throwable error) {
		// Keeps the underlying cause, such as an SQLiteException, so its trace survives.
		super(message, error);
	}
}
