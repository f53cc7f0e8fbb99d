package com.sap.cloud.mobile.foundation.securestore;

// Thrown when the Java type and the stored type are incompatible
public class TypeConversionException extends SecureStoreException {

	/**
	 * This class is public, unlike its base, so callers outside the package can catch it.
	 */
	public TypeConversionException(String message) {
		super(message);
	}

	public TypeConversionException(String message, Throwable error) {
		super(message, error);
	}
}
