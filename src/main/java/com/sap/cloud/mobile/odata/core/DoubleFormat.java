package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Helper methods to format double values as strings.
 */
public abstract class DoubleFormat {
	/**
	 * True iff value is not infinite (NaN counts as finite here).
	 */
	public static boolean isFinite(double value) {
		return !Double.isInfinite(value);
	}

	/**
	 * True iff value is Inf.
	 */
	public static boolean isInfinite(double value) {
		// NaN is excluded explicitly because isFinite counts NaN as finite, so only the two
		// infinities return true.
		return !isFinite(value) && !isNaN(value);
	}

	/**
	 * True iff value is NaN.
	 */
	public static boolean isNaN(double value) {
		return Double.isNaN(value);
	}

	/**
	 * Formats value as an exponent literal with precision 16 (like
	 * "1.234567890123456e-11").
	 */
	public static String formatDouble(double value) {
		return formatExponent(value, 16);
	}

	/**
	 * Formats value as an exponent literal with precision digits (like
	 * "1.234e-11"). Returns the digits without grouping and with '.' decimal point.
	 * For special values returns the XSD literal ("NaN", "Infinity", or
	 * "-Infinity".)
	 */
	public static String formatExponent(double value, int precision) {
		// BigDecimal cannot represent NaN or infinities, so these take the XSD form before the
		// conversion below.
		if (isNaN(value) || isInfinite(value)) {
			return XsdValues.formatDouble(value);
		}
		// The BigDecimal holds the exact binary value, and Locale.US fixes the '.' point. For 5.5
		// at precision 16, "%.16e" gives "5.5000000000000000e+00", which is canonicalized to
		// "5.5e+0".
		return XsdValues.canonicalizeExponent(
				String.format(Locale.US, "%." + precision + "e", new BigDecimal(value)));
	}

	/**
	 * Formats value as a fixed-point literal, like "1234.56". Returns the digits
	 * without grouping and with '.' decimal point. Never returns an exponent
	 * literal. For special values returns the XSD literal ("NaN", "Infinity", or
	 * "-Infinity".)
	 */
	public static String formatFixed(double value, int precision) {
		if (isNaN(value) || isInfinite(value)) {
			return XsdValues.formatDouble(value);
		}
		// Locale.US keeps '.' as the point whatever the default locale is.
		return String.format(Locale.US, "%." + precision + "f", value);
	}

	/**
	 * Formats value as an XSD literal (special values as "NaN", "Infinity", or
	 * "-Infinity").
	 */
	public static String formatXsd(double value) {
		return XsdValues.formatDouble(value);
	}
}
