package com.sap.cloud.mobile.odata;

public enum UpdateMode {
	/**
	 * Merge update mode.
	 */
	MERGE(1),

	/**
	 * Replace update mode.
	 */
	REPLACE(2);

	/**
	 * MERGE is 1 and REPLACE is 2; there is no 0 code.
	 */
	private UpdateMode(int value) {
		_code = value;
	}

	private int _code;
}
