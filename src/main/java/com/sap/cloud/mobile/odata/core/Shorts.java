/*
 * Formats shorts as text by widening them to int for IntegerFormat; identity returns its argument
 * unchanged.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class Shorts {
	public static String toDecimalString(short number) {
		return toRadixString(number, 10);
	}

	public static String toRadixString(short number, int radix) {
		return IntegerFormat.toRadixString(number, radix);
	}

	public static short identity(short number) {
		return number;
	}
}
