/*
 * Exception built on LeaveSave with arguments 1 and null, logging its text through NoOpLog.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Internal.
 */
public class ODataArgumentException extends LeaveSave {

	public ODataArgumentException(String text) {
		super(1, null);
		NoOpLog.logText(text);
	}
}
