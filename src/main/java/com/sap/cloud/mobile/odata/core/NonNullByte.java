/*
 * Unboxes a Byte, throwing NullValueException when it is null.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Internal.
 */
public abstract class NonNullByte {

	public static byte unboxByte(Byte value) {
		if (value == null) {
			throw new NullValueException();
		}
		return value;
	}
}
