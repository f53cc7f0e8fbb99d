package com.sap.cloud.mobile.odata.core;

public abstract class ByteArrayChecks {

	/**
	 * Checks input for null, and if null, throws a NullValueException.
	 * Returns input otherwise
	 */
	public static byte[] checkNotNull(byte[] input) {
		if (input == null) {
			throw new NullValueException();
		} else {
			return input;
		}
	}
}
