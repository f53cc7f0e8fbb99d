/*
 * Converts between byte arrays and hexadecimal text, two digits per byte with the high nibble
 * first. Encoding writes uppercase digits and decoding accepts either case. tryDecodeBase16
 * returns null on bad input, while decodeBase16 throws a FormatException instead.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class Base16 {
	public static byte[] decodeBase16(String value) {
		byte[] result = tryDecodeBase16(value);
		if (result == null) {
			throw FormatException.withDetail("base16Binary", value);
		}
		return result;
	}

	public static String encodeBase16(byte[] data) {
		int dataLength = data.length;
		CharBufferBase result = new CharBufferBase(2 * dataLength);
		int i = 0;
		while (i < dataLength) {
			// hexDigitChar only maps 0..15, so the byte is taken as unsigned 0..255 first; e.g.
			// 175 gives 175/16 = 10, written A, and 175%16 = 15, written F.
			int value = ByteValues.toUnsignedInt(data[i]);
			char low = hexDigitChar(value % 16);
			result.append(hexDigitChar(value / 16));
			result.append(low);
			i++;
		}
		return result.toString();
	}

	public static int hexDigitValue(char digit) {
		if (digit >= '0' && digit <= '9') {
			return digit - '0';
		} else if (digit >= 'A' && digit <= 'F') {
			return digit - 'A' + 10;
		} else if (digit >= 'a' && digit <= 'f') {
			return digit - 'a' + 10;
		} else {
			// -1 marks a non-hex character, which tryDecodeBase16 checks for.
			return -1;
		}
	}

	public static char hexDigitChar(int value) {
		return (char) (value < 10 ? '0' + value : 'A' + value - 10);
	}

	public static byte[] tryDecodeBase16(String value) {
		int n = value.length();
		// An odd length can't form whole bytes, so it fails before any digit is read.
		if (n % 2 != 0) {
			return null;
		}
		ByteBuilder result = new ByteBuilder(n / 2);
		for (int i = 0; i < n; i += 2) {
			char digit1 = value.charAt(i);
			char digit2 = value.charAt(i + 1);
			int v1 = hexDigitValue(digit1);
			int v2 = hexDigitValue(digit2);
			if (v1 == -1 || v2 == -1) {
				return null;
			}
			// e.g. 1f gives 1*16 + 15 = 31.
			result.append((byte) (v1 * 16 + v2));
		}
		return result.toByteArray();
	}

}
