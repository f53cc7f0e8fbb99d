package com.sap.cloud.mobile.odata;

abstract class NullableDefaults {
	public static RequestOptions2 withDefault(RequestOptions2 x) {
		// A null argument is replaced by the shared RequestOptions2.DEFAULT instance.
		return x == null ? RequestOptions2.DEFAULT : x;
	}
}
