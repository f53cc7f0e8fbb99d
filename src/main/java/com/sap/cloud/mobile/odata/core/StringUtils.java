package com.sap.cloud.mobile.odata.core;

public abstract class StringUtils {

	/**
	 * Internal.
	 *
	 * @param input the string, may be null
	 * @return the input, or an empty string if it is null
	 */
	public static String nullToEmpty(String input) {
		return defaultIfNull(input, "");
	}

	public static String nullOrEmptyToDefault(String input, String orElse) {
		String asNonNull = defaultIfNull(input, "");
		// Null and "" both yield orElse. Example: ("", "x") gives "x".
		return asNonNull.length() != 0 ? asNonNull : orElse;
	}

	/**
	 * Internal.
	 *
	 * @param input the string, may be null
	 * @param defaultValue the value returned for null
	 * @return the input, or the default value if it is null
	 */
	public static String defaultIfNull(String input, String defaultValue) {
		return input == null ? defaultValue : input;
	}

	/**
	 * Internal.
	 *
	 * @param input the string, may be null
	 * @return the input, or null if it is null or empty
	 */
	public static String emptyToNull(String input) {
		// The inverse of nullToEmpty: both null and "" become null.
		return input == null ? null : input.length() == 0 ? null : input;
	}
}
