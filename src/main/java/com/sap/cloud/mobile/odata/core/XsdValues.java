/*
 * Parses and formats XML Schema lexical values for booleans, integers of each width, decimals,
 * floats and doubles. Each tryParse method returns null on unusable text, and its parse partner
 * turns that null into a FormatException naming the type. expandExponentDecimal rewrites exponent
 * notation as plain decimal text before parsing, and parseIntegerWithExponent builds on it.
 * canonicalizeExponent tidies the exponent text that DoubleFormat produces, which formatDouble
 * then shortens further.
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class XsdValues {
	/**
	 * Only true and false, as compared by StringComparisons.isEqual, yield a value; any other text
	 * gives null.
	 */
	public static Boolean tryParseBoolean(String value) {
		if (StringComparisons.isEqual(value, "true")) {
			return Boolean.TRUE;
		}
		if (StringComparisons.isEqual(value, "false")) {
			return Boolean.FALSE;
		}
		return null;
	}

	public static String formatBoolean(boolean value) {
		return value ? "true" : "false";
	}

	public static Byte tryParseByte(String value) {
		return NumberParser.parseByte(value);
	}

	public static byte parseByte(String value) {
		Byte result = tryParseByte(value);
		if (result == null) {
			throw FormatException.of("byte");
		}
		return NonNullByte.unboxByte(result);
	}

	public static String formatByte(byte value) {
		return formatInt(value);
	}

	public static BigDecimal tryParseDecimal(String value) {
		// Text the NumberParser check rejects gives null. Text it accepts that BigDecimal still
		// refuses throws a FormatException, so this method can throw.
		if (!NumberParser.isDecimal(value)) {
			return null;
		}
		try {
			return new BigDecimal(value);
		} catch (Exception e) {
			NoOpLog.logObject(e);
			throw FormatException.withDetail("decimal", value);
		}
	}

	public static BigDecimal parseDecimal(String value) {
		BigDecimal result = tryParseDecimal(value);
		if (result == null) {
			throw FormatException.of("decimal");
		}
		return result;
	}

	public static String formatDecimal(BigDecimal value) {
		// toPlainString never writes exponent form; e.g. 1E+3 gives 1000.
		return value.toPlainString();
	}

	public static Double tryParseDouble(String s) {
		try {
			// Double.parseDouble also accepts forms such as NaN, Infinity and surrounding
			// whitespace. A null or malformed string throws, and the exception is caught and
			// turned into null.
			return Double.parseDouble(s);
		} catch (Exception e) {
			NoOpLog.logObject(e);
			return null;
		}
	}

	public static double parseDouble(String value) {
		Double result = tryParseDouble(value);
		if (result == null) {
			throw FormatException.of("double");
		}
		return DoubleValues.unboxDouble(result);
	}

	/**
	 * Parses a decimal literal that may carry an exponent (like "1.5e3") by
	 * moving the decimal point. Returns null for unusable input or exponents
	 * above 5000.
	 */
	public static BigDecimal expandExponentDecimal(String s) {
		// The scan stops at the first e or E, so only a dot before it is recorded, as an index
		// into s.
		int exponentIndex = -1;
		int dotIndex = -1;

		int n = s.length();
		for (int i = 0; i < n; i++) {
			char c = s.charAt(i);
			if (c == 'e' || c == 'E') {
				exponentIndex = i;
				break;
			} else if (c == '.') {
				dotIndex = i;
			}
		}

		if (exponentIndex == -1) {
			return tryParseDecimal(s);
		}

		String mantissa = StringFunctions.sliceRange(s, 0, exponentIndex);

		char sign = '+';
		int k = exponentIndex + 1;
		// A trailing e with no exponent after it, as in 1e, is rejected.
		if (k == n) {
			return null;
		}

		char signChar = s.charAt(k);
		if (signChar == '+' || signChar == '-') {
			sign = signChar;
			k++;
			if (k == n) {
				return null;
			}
		}

		char digit1 = s.charAt(k);
		// A second sign, as in 1e+-3, is rejected here before tryParseInt sees the text.
		if (digit1 == '+' || digit1 == '-') {
			return null;
		}

		String exponentPart = StringFunctions.sliceFrom(s, k);
		int exponent;
		{
			Integer maybe = tryParseInt(exponentPart);
			if (maybe == null) {
				return null;
			}
			exponent = IntegerValues.unboxInt(maybe);
		}

		// The limit is checked before the sign is applied, so 1e5001 and 1e-5001 both give null.
		// It also caps how many zeros are written below.
		if (exponent > 5000) {
			return null;
		}
		if (sign == '-') {
			exponent = -exponent;
		}

		// With nothing to shift, the mantissa is parsed as it stands.
		if (exponent == 0) {
			return tryParseDecimal(mantissa);
		}

		int mantissaLength = mantissa.length();
		// Without a dot, the point sits just after the last mantissa character.
		if (dotIndex == -1) {
			dotIndex = mantissaLength;
		}
		// dotPlace counts the mantissa characters before the new point. For 12.5e2 it is 2 + 2 =
		// 4, so digits 1, 2 and 5 are written and one zero is padded, giving 1250.
		int dotPlace = dotIndex + exponent;

		CharBufferBase buffer = new CharBufferBase(mantissaLength + exponent);

		// A leading minus sign is written first and not counted among the digits.
		int start = 0;
		if (mantissaLength > 0 && mantissa.charAt(0) == '-') {
			buffer.append('-');
			start = 1;
			// dotIndex counted the sign character, so the point moves one place left. For -1.5e1,
			// dotPlace goes from 3 to 2 and the result is -15.
			dotPlace--;
		}

		// The point lands at or before the first digit, so 0. and -dotPlace zeros are written
		// first. For 1.5e-2, dotPlace is 1 - 2 = -1, giving 0.0 and then the digits 15, which
		// makes 0.015.
		if (dotPlace <= 0) {
			buffer.appendString("0.");
			while (dotPlace < 0) {
				buffer.append('0');
				dotPlace++;
			}
			// Makes dotPlace unreachable, so no second point is written and the padding loop below
			// does nothing.
			dotPlace = Integer.MIN_VALUE;
		}

		int digitLength = 0;
		for (int i = start; i < mantissaLength; i++) {
			char digit = mantissa.charAt(i);
			if (digit != '.') {
				// The point is written when digitLength reaches dotPlace and counts as one
				// character, so afterwards digitLength exceeds dotPlace. If dotPlace equals the
				// digit count, as in 1.5e1, no point is written and the result is 15.
				if (digitLength == dotPlace) {
					buffer.append('.');
					digitLength++;
				}
				buffer.append(digit);
				digitLength++;
			}
		}
		// Pads zeros when the exponent moves the point past the last digit.
		while (digitLength < dotPlace) {
			buffer.append('0');
			digitLength++;
		}

		// The rebuilt text goes through tryParseDecimal, so a malformed mantissa still yields null
		// or a FormatException from there.
		return tryParseDecimal(buffer.toString());
	}

	public static BigInteger parseIntegerWithExponent(String s) {
		// Only values with no fractional part give a result. 1.5e1 expands to 15 and is returned,
		// while 1.25e1 expands to 12.5, differs from its floor 12, and gives null.
		BigDecimal expanded = expandExponentDecimal(s);
		if (expanded == null) {
			return null;
		}
		BigDecimal floored = DecimalRounding.floor(expanded);
		if (DecimalMath.isEqual(expanded, floored)) {
			return tryParseInteger(DecimalConversions.toText(floored));
		}
		return null;
	}

	public static Float tryParseFloat(String value) {
		try {
			return Float.parseFloat(value);
		} catch (Exception e) {
			NoOpLog.logObject(e);
			return null;
		}
	}

	public static float parseFloat(String value) {
		Float result = tryParseFloat(value);
		if (result == null) {
			throw FormatException.of("float");
		}
		return NonNullFloat.unboxFloat(result);
	}

	public static String formatFloat(float value) {
		// Whole numbers from -999 to 999 are written as ints; e.g. 12.0f gives 12. NaN fails both
		// comparisons and skips this branch, while -0.0 casts to 0, compares equal and prints as
		// 0.
		if (value >= -999 && value <= 999) {
			int n = (int) value;
			if (n == value) {
				return formatInt(n);
			}
		}
		if (FloatFormatter.isNaN(value)) {
			return "NaN";
		} else if (FloatFormatter.isInfinite(value)) {
			return value < 0 ? "-Infinity" : "Infinity";
		} else {
			// When the formatted text ends in e+0, that zero exponent is removed.
			return StringFunctions.removeSuffix(FloatFormatter.formatFloatDefault(value), "e+0");
		}
	}

	public static String formatDouble(double value) {
		// Uses the same small-integer rule as formatFloat.
		if (value >= -999 && value <= 999) {
			int n = (int) value;
			if (n == value) {
				return formatInt(n);
			}
		}
		if (DoubleFormat.isNaN(value)) {
			return "NaN";
		} else if (DoubleFormat.isInfinite(value)) {
			return value < 0 ? "-Infinity" : "Infinity";
		} else {
			// For 1.5, DoubleFormat formats the BigDecimal as 1.5000000000000000e+00.
			// canonicalizeExponent trims that to 1.5e+0, and the suffix removal leaves 1.5.
			return StringFunctions.removeSuffix(DoubleFormat.formatDouble(value), "e+0");
		}
	}

	public static Integer tryParseInt(String value) {
		return NumberParser.parseInt(value);
	}

	public static int parseInt(String value) {
		Integer v = tryParseInt(value);
		if (v == null) {
			throw FormatException.of("int");
		}
		return IntegerValues.unboxInt(v);
	}

	public static String formatInt(int value) {
		return String.valueOf(value);
	}

	public static BigInteger tryParseInteger(String value) {
		// As with tryParseDecimal, text NumberParser rejects gives null, but text BigInteger then
		// refuses throws.
		if (!NumberParser.isIntegral(value)) {
			return null;
		}
		try {
			return new BigInteger(value);
		} catch (Exception e) {
			NoOpLog.logObject(e);
			throw FormatException.withDetail("integer", value);
		}
	}

	public static BigInteger parseBigInteger(String value) {
		BigInteger result = tryParseInteger(value);
		if (result == null) {
			throw FormatException.of("integer");
		}
		return result;
	}

	public static String formatInteger(BigInteger value) {
		return value.toString();
	}

	public static Long tryParseLong(String value) {
		return NumberParser.parseLong(value);
	}

	public static long parseLong(String value) {
		Long v = tryParseLong(value);
		if (v == null) {
			throw FormatException.of("long");
		}
		return LongValues.unboxLong(v);
	}

	public static String formatLong(long value) {
		return String.valueOf(value);
	}

	public static Short tryParseShort(String value) {
		return NumberParser.parseShort(value);
	}

	public static short parseShort(String value) {
		Short result = tryParseShort(value);
		if (result == null) {
			throw FormatException.of("short");
		}
		return ShortValues.unboxShort(result);
	}

	public static String formatShort(short value) {
		return formatInt(value);
	}

	public static Integer tryParseUnsignedByte(String value) {
		Integer maybeInt = tryParseInt(value);
		if (maybeInt != null) {
			int n = IntegerValues.unboxInt(maybeInt);
			// Ints outside 0..255, such as 256 or -1, give null rather than wrapping.
			if (n >= 0 && n <= 255 - 0) {
				return n;
			}
		}
		return null;
	}

	public static Integer tryParseUnsignedShort(String value) {
		Integer maybeInt = tryParseInt(value);
		if (maybeInt != null) {
			int n = IntegerValues.unboxInt(maybeInt);
			// Ints outside 0..65535 give null.
			if (n >= 0 && n <= 65535 - 0) {
				return n;
			}
		}
		return null;
	}

	/**
	 * Rewrites an exponent literal with trailing mantissa zeros removed and the
	 * exponent written as sign plus digits without leading zeros.
	 */
	static String canonicalizeExponent(String exponentLiteral) {
		int chars = exponentLiteral.length();

		int mantissaEnd = 0;
		int index;
		String signOut;
		// Scans for the first e or E. signOut is reset to + on each pass and set to - only when
		// the exponent carries a minus.
		while (true) {
			signOut = "+";
			if (mantissaEnd >= chars) {
				mantissaEnd = chars;
				index = -1;
				break;
			}
			char c = exponentLiteral.charAt(mantissaEnd);
			if (c != 'e' && c != 'E') {
				mantissaEnd++;
				continue;
			}
			index = mantissaEnd + 1;
			// At least one character must follow the e; a literal ending in e throws here.
			char signChar = exponentLiteral.charAt(index);
			if (signChar == '+') {
				index++;
			} else if (signChar == '-') {
				index++;
				signOut = "-";
			}
			// Leading exponent zeros are skipped. If all of them are zero, index reaches the end
			// and a single 0 is written as the exponent.
			while (index < chars && exponentLiteral.charAt(index) == '0') {
				index++;
			}
			break;
		}

		/* Omit trailing zeros */
		while (mantissaEnd > 1 && exponentLiteral.charAt(mantissaEnd - 1) == '0') {
			mantissaEnd--;
			// When trimming reaches the point, the point is dropped too and trimming stops:
			// 2.000e+05 gives mantissa 2 and then 2e+5. The mantissaEnd > 1 guard keeps at least
			// one character.
			if (exponentLiteral.charAt(mantissaEnd - 1) == '.') {
				mantissaEnd--;
				break;
			}
		}

		return CharBufferBase.concat4(StringFunctions.sliceRange(exponentLiteral, 0, mantissaEnd), "e", signOut,
				index < chars ? StringFunctions.sliceFrom(exponentLiteral, index) : "0"
		);
	}
}
