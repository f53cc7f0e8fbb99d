package com.sap.cloud.mobile.foundation.securestore;

// Thrown when the database cannot be opened
public class OpenFailureException extends SecureStoreException {

	public OpenFailureException(String message) {
		super(message);
	}

	public OpenFailureException(String message, Throwable error) {
		super(message, error);
	}
}
