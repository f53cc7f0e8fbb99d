package com.sap.cloud.mobile.odata.core;

public abstract class ByteArrayComparison {

	/**
	 * Internal.
	 *
	 * @param arg1 first array
	 * @param arg2 second array
	 * @return difference of the first differing bytes, else difference of the lengths
	 */
	public static int compare(byte[] arg1, byte[] arg2) {
		int length1 = arg1.length;
		int length2 = arg2.length;
		int minLength = IntMath.min(length1, length2);
		for (int index = 0; index < minLength; index++) {
			// Bytes are signed, so 0x80 (-128) sorts before 0x7F. The result is a difference, not
			// just -1, 0 or 1. Example: {5} against {2} gives 3.
			int currentResult = arg1[index] - arg2[index];
			if (currentResult != 0) {
				return currentResult;
			}
		}
		// When all shared bytes match, a shorter array sorts first.
		return length1 - length2;
	}

	/**
	 * Internal.
	 *
	 * @param arg1 first array
	 * @param arg2 second array
	 * @return true if both arrays hold the same bytes
	 */
	public static boolean arrayEquals(byte[] arg1, byte[] arg2) {
		int length1 = arg1.length;
		int length2 = arg2.length;
		if (length1 != length2) {
			return false;
		}
		return compare(arg1, arg2) == 0;
	}

}
