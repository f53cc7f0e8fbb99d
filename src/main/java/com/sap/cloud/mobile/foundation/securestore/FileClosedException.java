package com.sap.cloud.mobile.foundation.securestore;

// Thrown when the store or a result set is used after it is closed
public class FileClosedException extends SecureStoreException {

	public FileClosedException(String message) {
		super(message);
	}

	public FileClosedException(String message, Throwable error) {
		super(message, error);
	}
}
