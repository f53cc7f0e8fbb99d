/*
 * Returns ld.v when the argument is null, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

abstract class NullableDefaults {
	public static ld withDefault(ld x) {
		return x == null ? ld.v : x;
	}
}
