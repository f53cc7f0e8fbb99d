/*
 * Returns the float special values, both infinities and NaN, from the Float constants.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class FloatConstants {
	public static float negativeInfinity() {
		return Float.NEGATIVE_INFINITY;
	}

	public static float positiveInfinity() {
		return Float.POSITIVE_INFINITY;
	}

	public static float nan() {
		return Float.NaN;
	}
}
