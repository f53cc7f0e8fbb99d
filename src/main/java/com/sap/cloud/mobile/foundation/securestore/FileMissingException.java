package com.sap.cloud.mobile.foundation.securestore;

// Thrown when the database file does not exist
public class FileMissingException extends SecureStoreException {

	public FileMissingException(String message) {
		super(message);
	}

	public FileMissingException(String message, Throwable error) {
		super(message, error);
	}
}
