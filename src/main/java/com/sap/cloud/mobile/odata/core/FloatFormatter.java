/*
 * Formats floats as scientific or fixed-point text, sending NaN and infinities to
 * XsdValues.formatFloat instead of the numeric paths.
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Internal.
 */
public abstract class FloatFormatter {

	/**
	 * True for NaN as well, since only infinity is tested; the formatters below check isNaN first.
	 */
	public static boolean isFinite(float value) {
		return !Float.isInfinite(value);
	}

	public static boolean isInfinite(float value) {
		return !isFinite(value) && !isNaN(value);
	}

	public static boolean isNaN(float value) {
		return Float.isNaN(value);
	}

	public static String formatFloatDefault(float value) {
		// Scientific notation with 8 fractional digits.
		return formatScientific(value, 8);
	}

	public static String formatScientific(float value, int precision) {
		if (isNaN(value) || isInfinite(value)) {
			return formatSpecial(value);
		}
		else {
			// new BigDecimal(value) gives the float's exact binary value, and Locale.US keeps '.'
			// as the decimal separator whatever the default locale is.
			return XsdValues.canonicalizeExponent(String.format(Locale.US, "%." + precision + "e",
					new BigDecimal(value)));
		}
	}

	public static String formatFloat(float value, int precision) {
		if (isNaN(value) || isInfinite(value)) {
			return formatSpecial(value);
		}
		else {
			return DoubleFormat.formatFixed(value, precision);
		}
	}

	public static String formatSpecial(float value) {
		return XsdValues.formatFloat(value);
	}
}
