/*
 * Sort directions, ASCENDING coded 1 and DESCENDING coded 2.
 */
package com.sap.cloud.mobile.odata;

public enum SortOrder {
	ASCENDING(1),
	DESCENDING(2);

	private SortOrder(int value) { _code = value; }

	private int _code;
}
