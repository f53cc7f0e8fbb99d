package com.sap.cloud.mobile.foundation.securestore;

// Base class for all kinds of SecureKeyValueStore Exceptions
class SecureStoreException extends RuntimeException {

	/**
	 * Constructors are package-private, so only this package creates these.
	 */
	SecureStoreException(String message) {
		super(message);
	}

	SecureStoreException(String message, Throwable error) {
		super(message, error);
	}
}
