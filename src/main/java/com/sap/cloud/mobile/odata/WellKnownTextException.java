/*
 * Format exception for WKT text; the g factory, called when point coordinates fail to parse, sets
 * the message in the constructor and again through setMessage.
 */
package com.sap.cloud.mobile.odata;

/**
 * Represents any exception during WKT parsing.
 */
class WellKnownTextException extends DataFormatException {

	public WellKnownTextException() { super(); }

	protected WellKnownTextException(String message, Throwable cause) { super(message, cause); }

	private static WellKnownTextException create(String message) {
		WellKnownTextException e = new WellKnownTextException(message, null);
		e.setMessage(message);
		return e;
	}

	public static WellKnownTextException g(String message) {
		return create(message);
	}
}
