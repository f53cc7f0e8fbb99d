/*
 * Byte array helpers: comparison delegated to ByteArrayComparison, and slicing where negative
 * indices count back from the end and out-of-range indices are clamped to the array.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class ByteArrayUtils {

	public static int compare(byte[] arg1, byte[] arg2) {
		return ByteArrayComparison.compare(arg1, arg2);
	}

	public static byte[] copyFrom(byte[] source, int start) {
		// Integer.MAX_VALUE is clamped to the array length, so this copies from start through the
		// last byte.
		return copyRange(source, start, Integer.MAX_VALUE);
	}

	public static byte[] copyRange(byte[] source, int start, int end) {
		int length = source.length;

		// Normalize negative indices to positive values.
		int normalizedStart = start;
		// For a length of 10, start -3 becomes 7, while -15 becomes -5 and is then clamped to 0
		// below.
		if (normalizedStart < 0) {
			normalizedStart += length;
		}
		int normalizedEnd = end;
		if (normalizedEnd < 0) {
			normalizedEnd += length;
		}

		// Clamp indices negative -> zero, greater than length -> length.
		int startIndex = IntMath.min(length, IntMath.max(0, normalizedStart));
		int endIndex = IntMath.min(length, IntMath.max(0, normalizedEnd));

		if (endIndex <= startIndex) {
			return new byte[0];
		}
		// Only an exact whole-array request returns the source itself, uncopied; copyFrom(source,
		// 0) passes Integer.MAX_VALUE as end and so still gets a copy.
		if (start == 0 && end == source.length) {
			return source;
		}

		int copyLength = endIndex - startIndex;
		byte[] result = new byte[copyLength];
		System.arraycopy(source, startIndex, result, 0, copyLength);
		return result;
	}
}
