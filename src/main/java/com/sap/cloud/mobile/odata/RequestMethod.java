/*
 * Kinds of data-changing request, from UNKNOWN at 0 to INVOKE_ACTION at 11, each holding its int
 * code.
 */
package com.sap.cloud.mobile.odata;

public enum RequestMethod {
	UNKNOWN(0),

	CREATE_ENTITY(1),

	CREATE_LINK(2),

	CREATE_MEDIA(3),

	DELETE_ENTITY(4),

	DELETE_LINK(5),

	DELETE_STREAM(6),

	UPDATE_ENTITY(7),

	UPDATE_LINK(8),

	UPLOAD_MEDIA(9),

	UPLOAD_STREAM(10),

	INVOKE_ACTION(11);

	private RequestMethod(int code) { _code = code; }

	private int _code;
}
