package com.sap.cloud.mobile.odata;

/**
 * Describes the status of a request.
 */
public enum RequestStatus {
	FAILED(1),

	SENT(2),

	UNSENT(3);

	/**
	 * Codes start at 1, so each is its ordinal plus one.
	 */
	private RequestStatus(int value) { _value = value; }


	private int _value;
}
