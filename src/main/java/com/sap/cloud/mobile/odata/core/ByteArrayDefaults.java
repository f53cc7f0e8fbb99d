package com.sap.cloud.mobile.odata.core;

public abstract class ByteArrayDefaults {
	/**
	 * Returns given byte array or a new empty array if null.
	 */
	public static byte[] orEmpty(byte[] exists) {
		// A new empty array is built on every call, even when exists is non-null.
		return orDefault(exists, new byte[0]);
	}

	/**
	 * Returns given byte array or default if null.
	 */
	public static byte[] orDefault(byte[] existing, byte[] default_) {
		return existing == null ? default_ : existing;
	}

	/**
	 * Returns given byte array or null if the array is empty.
	 */
	public static byte[] nullIfEmpty(byte[] input) {
		// Null and zero-length arrays both give null; any other array is returned as the same
		// instance.
		return input == null ? null : input.length == 0 ? null : input;
	}
}
