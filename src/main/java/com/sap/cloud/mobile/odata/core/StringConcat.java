package com.sap.cloud.mobile.odata.core;

public abstract class StringConcat {

	/**
	 * Concatenates all given strings.
	 *
	 * @param strings the strings to join
	 * @return the concatenation
	 */
	public static String concat(String[] strings) {
		// The first pass sums the lengths so the builder is sized once. An empty array gives "".
		int l = 0;
		for (String s : strings) {
			l += s.length();
		}
		StringBuilder acu = new StringBuilder(l);
		for (String s : strings) {
			acu.append(s);
		}
		return acu.toString();
	}
}
