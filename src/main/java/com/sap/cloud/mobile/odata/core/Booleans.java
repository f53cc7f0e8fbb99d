/*
 * Boxing helpers for Boolean. unboxNonNull throws NullValueException on null, while isEqualTo
 * treats null as unequal and never unboxes it.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class Booleans {
	public static boolean unboxNonNull(Boolean nullable) {
		if (nullable == null) {
			throw new NullValueException();
		}
		return nullable;
	}

	public static boolean isEqualTo(Boolean nullable, boolean other) {
		return nullable != null && unboxNonNull(nullable) == other;
	}

	public static Boolean box(boolean primitive) {
		return primitive;
	}
}
