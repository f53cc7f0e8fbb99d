/*
 * Unboxes a Character, throwing NullValueException when the value is null.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Internal.
 */
public abstract class NonNullCharacter {

	public static char unboxCharacter(Character value) {
		if (value == null) {
			throw new NullValueException();
		}
		return value;
	}
}
