package com.sap.cloud.mobile.foundation.securestore;

// Thrown when a transaction cannot be committed
public class TransactionFailureException extends SecureStoreException {

	public TransactionFailureException(String message) {
		super(message);
	}

	public TransactionFailureException(String message, Throwable error) {
		super(message, error);
	}
}
