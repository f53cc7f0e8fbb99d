/*
 * Helpers for runtime exceptions: requireNonNull throws NullValueException on null, and describe
 * returns "null" for a null error.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class Exceptions {
	public static RuntimeException requireNonNull(RuntimeException error) {
		if (error == null) {
			throw new NullValueException();
		}
		return error;
	}

	public static String describe(RuntimeException error) {
		return error != null ? ErrorMessages.describe(error) : "null";
	}
}
