package com.sap.cloud.mobile.odata;

abstract class NullableDefaults {
	public static ld withDefault(ld x) {
		// A null argument is replaced by the shared ld.v instance.
		return x == null ? ld.v : x;
	}
}
