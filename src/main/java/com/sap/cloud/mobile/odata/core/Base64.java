/*
 * Converts between bytes and Base64 text. encodeBase64 packs each group of three bytes into a
 * 24-bit integer and takes four 6-bit digits from its low end, mapping each with
 * encodeBase64Digit; a final group of one or two bytes gives two or three digits plus optional '='
 * padding. decodeBase64 reverses this four digits at a time through decodeBase64Digit, which
 * accepts both the standard ('+', '/') and URL-safe ('-', '_') alphabets, and returns null on any
 * invalid digit or impossible length.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class Base64 {
	/**
	 * Maps one digit to its 6-bit value from 0 to 63 and returns -1 for anything else, including
	 * '=', so a padding sign in the first or second place of a group makes decoding fail.
	 */
	public static int decodeBase64Digit(char ch) {
		if (ch >= 'A' && ch <= 'Z') {
			return ch - 'A';
		}
		if (ch >= 'a' && ch <= 'z') {
			return ch - 'a' + 26;
		}
		if (ch >= '0' && ch <= '9') {
			return ch - '0' + 52;
		}
		if (ch == '+' || ch == '-') {
			return 62;
		}
		if (ch == '/' || ch == '_') {
			return 63;
		}
		return -1;
	}

	public static String encodeBase64(byte[] input, boolean padded, boolean urlSafe) {
		int n = input.length;
		// The capacity is only an estimate; the buffer grows when a padded final group needs more
		// room.
		CharBufferBase output = new CharBufferBase(4 * n / 3 + 1);
		int i = 0;
		for (; i < n; i += 3) {
			// A full group, for example "Man": 77*65536 + 97*256 + 110 = 5071214, whose digits
			// from the high end are 19, 22, 5 and 46, giving "TWFu".
			if (i < n - 2) {
				int threeBytes = ByteValues.toUnsignedInt(input[i]) * 65536
						+ ByteValues.toUnsignedInt(input[i + 1]) * 256
						+ ByteValues.toUnsignedInt(input[i + 2]);
				char digit4 = encodeBase64Digit(threeBytes % 64, urlSafe);
				threeBytes /= 64;
				char digit3 = encodeBase64Digit(threeBytes % 64, urlSafe);
				threeBytes /= 64;
				char digit2 = encodeBase64Digit(threeBytes % 64, urlSafe);
				threeBytes /= 64;
				char digit1 = encodeBase64Digit(threeBytes, urlSafe);
				output.append(digit1);
				output.append(digit2);
				output.append(digit3);
				output.append(digit4);
			} else if (i < n - 1) {
				// Two trailing bytes fill 16 of 18 bits, so dividing by 64 first drops the empty
				// low digit: "Ma" gives 5071104, then 79236, then the digits 19, 22 and 4, giving
				// "TWE" plus one '='.
				int twoBytes = ByteValues.toUnsignedInt(input[i]) * 65536
						+ ByteValues.toUnsignedInt(input[i + 1]) * 256;
				twoBytes /= 64;
				char digit3 = encodeBase64Digit(twoBytes % 64, urlSafe);
				twoBytes /= 64;
				char digit2 = encodeBase64Digit(twoBytes % 64, urlSafe);
				twoBytes /= 64;
				char digit1 = encodeBase64Digit(twoBytes, urlSafe);
				output.append(digit1);
				output.append(digit2);
				output.append(digit3);
				if (padded) {
					output.append('=');
				}
				// A short group can only be the last one, so the loop ends here.
				break;
			} else {
				// One trailing byte: dividing by 4096 drops two empty digits, so "M" gives
				// 5046272, then 1232, then the digits 19 and 16, giving "TQ" plus two '='.
				int twoBytes = ByteValues.toUnsignedInt(input[i]) * 65536;
				twoBytes /= 4096;
				char digit2 = encodeBase64Digit(twoBytes % 64, urlSafe);
				twoBytes /= 64;
				char digit1 = encodeBase64Digit(twoBytes, urlSafe);
				output.append(digit1);
				output.append(digit2);
				if (padded) {
					output.append('=');
					output.append('=');
				}
				break;
			}
		}
		return output.toString();
	}

	/**
	 * Inverse of decodeBase64Digit for values from 0 to 62; any value from 63 up yields the last
	 * digit.
	 */
	public static char encodeBase64Digit(int value, boolean urlSafe) {
		if (value < 26) {
			return (char) (value + 'A');
		} else if (value < 52) {
			return (char) (value - 26 + 'a');
		} else if (value < 62) {
			return (char) (value - 52 + '0');
		} else if (value == 62) {
			return urlSafe ? '-' : '+';
		} else {
			return urlSafe ? '_' : '/';
		}
	}

	/**
	 * Accepts standard or URL-safe Base64 digits, with or without padding.
	 * Returns null for invalid input.
	 */
	public static byte[] decodeBase64(String value) {
		int n = value.length();
		// One leftover digit carries only 6 bits, too few for a byte, so this length is rejected;
		// every other length guarantees that charAt(i + 1) exists.
		if (n % 4 == 1) {
			return null;
		}

		ByteBuilder output = new ByteBuilder(3 * n / 4);
		int i = 0;
		for (; i < n; i += 4) {
			char digit1 = value.charAt(i);
			char digit2 = value.charAt(i + 1);
			// Missing digits in an unpadded final group are read as '=', so "TQ" decodes the same
			// as "TQ==".
			char digit3 = i + 2 < n ? value.charAt(i + 2) : '=';
			char digit4 = i + 3 < n ? value.charAt(i + 3) : '=';
			int v1;
			int v2;
			int v3;
			int v4;

			// A '=' in the third place requires one in the fourth. The two digits give 12 bits,
			// and the top 8 of them form the byte: "TQ" gives 19*262144 + 16*4096 = 5046272, and
			// dividing by 65536 leaves 77.
			if (digit3 == '=') {
				if (digit4 != '=') {
					return null;
				}
				v1 = decodeBase64Digit(digit1);
				v2 = decodeBase64Digit(digit2);
				if (v1 == -1 || v2 == -1) {
					return null;
				}

				int twoBytes = v1 * 262144 + v2 * 4096;
				twoBytes /= 65536;

				byte b1 = (byte) twoBytes;
				output.append(b1);
				continue;
			}

			v1 = decodeBase64Digit(digit1);
			v2 = decodeBase64Digit(digit2);
			v3 = decodeBase64Digit(digit3);
			byte b1;
			if (digit4 == '=') {
				if (v1 == -1 || v2 == -1 || v3 == -1) {
					return null;
				}

				// Three digits give 18 bits, and dividing by 256 drops the 2 spare bits: "TWE"
				// gives 5071104 / 256 = 19809, which splits into the bytes 77 and 97.
				int twoBytes = v1 * 262144 + v2 * 4096 + v3 * 64;
				twoBytes /= 256;

				b1 = (byte) (twoBytes / 256);
				byte b2 = (byte) (twoBytes % 256);
				output.append(b1);
				output.append(b2);
				continue;
			}

			v4 = decodeBase64Digit(digit4);
			if (v1 == -1 || v2 == -1 || v3 == -1 || v4 == -1) {
				return null;
			}

			// The (byte) casts keep the low 8 bits, so values from 128 up come out as negative
			// Java bytes.
			int threeBytes = v1 * 262144 + v2 * 4096 + v3 * 64 + v4;
			b1 = (byte) (threeBytes / 65536 % 256);
			byte b2 = (byte) (threeBytes / 256 % 256);
			byte b3 = (byte) (threeBytes % 256);
			output.append(b1);
			output.append(b2);
			output.append(b3);
		}

		return output.toByteArray();
	}

}
