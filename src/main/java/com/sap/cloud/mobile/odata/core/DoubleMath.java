package com.sap.cloud.mobile.odata.core;

import java.util.Random;

/**
 * Provides mathematical functions on double numbers.
 */
public abstract class DoubleMath {
	private static final Random random = new Random();

	/**
	 * Returns the ceiling of a number. For example, ceil(2.3) = 3, and ceil(-2.3)
	 * = -2.
	 */
	public static double ceil(double value) {
		return Math.ceil(value);
	}

	/**
	 * Returns the floor of a number. For example, floor(2.3) = 2, and floor(-2.3) =
	 * -3.
	 */
	public static double floor(double value) {
		return Math.floor(value);
	}

	/**
	 * Returns the integer nearest in value to a number, rounding up if two
	 * integers are equidistant. For example, round(2.1) = 2, round(2.7) = 3,
	 * round(-2.1) = -2, and round(-2.7) = -3.
	 */
	public static double round(double value) {
		// Math.round gives a long, which is widened back to double. Ties go toward positive
		// infinity, so round(2.5) = 3 and round(-2.5) = -2. NaN gives 0.
		return Math.round(value);
	}

}
