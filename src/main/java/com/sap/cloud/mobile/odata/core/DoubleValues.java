/*
 * Boxes and unboxes doubles; unboxing null throws NullValueException rather than a
 * NullPointerException.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Internal.
 */
public abstract class DoubleValues {

	public static double unboxDouble(Double value) {
		if (value == null) {
			throw new NullValueException();
		}
		return value;
	}

	public static Double boxDouble(double value) {
		return Double.valueOf(value);
	}
}
