/*
 * Unboxes a Float, throwing NullValueException when it is null.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Internal.
 */
public abstract class NonNullFloat {

	public static float unboxFloat(Float value) {
		if (value == null) {
			throw new NullValueException();
		}
		return value;
	}
}
