/*
 * Holds a 16-byte UUID, built from raw bytes, from hex text with or without dashes, or from secure
 * random bytes marked as version 4, and printed as lowercase hex in 8-4-4-4-12 groups. The
 * factories return null when input has the wrong shape.
 */
package com.sap.cloud.mobile.odata.core;

import java.security.SecureRandom;

/**
 * A 16-byte UUID value.
 */
public class Uuid {

	private static final SecureRandom random = new SecureRandom();

	private byte[] bytes = new byte[0];

	private Uuid() {
	}

	private static Uuid wrap(byte[] bytes) {
		Uuid result = new Uuid();
		result.bytes = bytes;
		return result;
	}

	public static Uuid fromBytes(byte[] bytes) {
		if (bytes.length == 16) {
			return wrap(bytes);
		} else {
			return null;
		}
	}

	public static Uuid fromString(String text) {
		// Text of any length other than 36 is accepted whenever it decodes, once dashes are
		// dropped, to 16 bytes, such as 32 plain hex digits; 36-character text needs dashes at 8,
		// 13, 18 and 23.
		if (text.length() != 36 || (text.charAt(8) == '-' && text.charAt(13) == '-' && text.charAt(18) == '-' && text.charAt(23) == '-')) {
			byte[] bytes = Base16.tryDecodeBase16(StringFunctions.replaceAll(text, "-", ""));
			if (bytes != null && bytes.length == 16)
				return fromBytes(bytes);
		}
		return null;
	}

	public static Uuid randomUuid() {
		byte[] result = new byte[16];	// 16 random bytes, marked as a version 4 UUID below
		synchronized (random) { // Shared static instance.
			random.nextBytes(result);
		}

		byte dashOne = 0x40;
		byte mask = 0x0F;
		// Keeps the low nibble and sets the high nibble to 4: byte -1 becomes 255, then 0x0F, then
		// 0x4F.
		int thisVersion = ((int)result[6] + 256) & mask | dashOne;
		byte dashTwo = (byte)0x80;
		mask = 0x3F;
		// Keeps the low six bits and sets the top two to binary 10: 0xFF becomes 0x3F, then 0xBF.
		int thisVariant = ((int)result[8] + 256) & mask | dashTwo;

		ByteBuilder builder = new ByteBuilder();
		builder.appendBytes(result);	// Use the random bytes and then set the bits

		builder.set(6, (byte)thisVersion);	// Version bits
		builder.set(8, (byte)thisVariant);	// Variant bits

		byte[] resultBytes = builder.toByteArray();
		return fromBytes(resultBytes);
	}

	/**
	 * Returns the stored array itself, and fromBytes stores the caller's array, so writes to
	 * either one change this UUID.
	 */
	public byte[] getBytes() {
		return bytes;
	}

	public String getHex() {
		return StringFunctions.lowerCase(Base16.encodeBase16(bytes));
	}

	public String formatDashed() {
		String hex = getHex();
		// The hardcoded constants have the following effects:
		// [0 .. 8] = 8 characters
		// [8 .. 12] = 4 characters
		// [12 .. 16] = 4 characters
		// [16 .. 20] = 4 characters
		// [20 .. 32] = 12 characters
		return CharBufferBase.concat9(
			StringFunctions.sliceRange(hex, 0, 8), "-",
			StringFunctions.sliceRange(hex, 8, 12), "-",
			StringFunctions.sliceRange(hex, 12, 16), "-",
			StringFunctions.sliceRange(hex, 16, 20), "-",
			StringFunctions.sliceRange(hex, 20, 32));
	}

	@Override
	public String toString() {
		return formatDashed();
	}
}
