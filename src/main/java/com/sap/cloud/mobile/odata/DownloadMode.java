/*
 * Download modes, each holding an int code from 0 to 3.
 */
package com.sap.cloud.mobile.odata;

public enum DownloadMode {
	ANY(0),

	BATCH(1),

	PARALLEL(2),

	SEQUENCE(3);

	private DownloadMode(int value) { _code = value; }

	private int _code;
}
