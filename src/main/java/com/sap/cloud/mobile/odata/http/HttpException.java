package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.DataNetworkException;

/**
 * Indicates an error in accessing an HTTP server.
 */
public class HttpException extends DataNetworkException {

    /**
     * Constructor.
     */
    public HttpException() {
    }

	/**
	 * Constructor.
	 */
	protected HttpException(String message, Throwable cause) {
		super(message, cause);
	}

	//--- Constructors ---------------------------------------------

	/**
	 * Wraps a cause.
	 */
	private static HttpException wrapCause(RuntimeException cause) {
		// Used by fromCause: the message is null and the cause is set.
		HttpException e = new HttpException(null, cause);
		e.setCause(cause);
		return e;
	}

	/**
	 * Wraps a cause with a message.
	 */
	private static HttpException wrapWithMessage(RuntimeException cause, String message) {
		// Both are set, first in the constructor and again through setCause and setMessage.
		HttpException e = new HttpException(message, cause);
		e.setCause(cause);
		e.setMessage(message);
		return e;
	}

	/**
	 * Creates a new exception with the specified message.
	 */
	private static HttpException createWithMessage(String message) {
		// Used by fromMessage: the cause is null.
		HttpException e = new HttpException(message, null);
		e.setMessage(message);
		return e;
	}

	//--- Exported operations ---------------------------------------------

	/**
	 * Create an HTTP exception from a cause.
	 */
	public static HttpException fromCause(RuntimeException cause) {
		return wrapCause(cause);
	}

	/**
	 * Create an HTTP exception from a cause and a message.
	 */
	public static HttpException fromCauseWithMessage(RuntimeException cause, String message) {
		return wrapWithMessage(cause, message);
	}

	/**
	 * Creates a new exception for the specified message.
	 */
	public static HttpException fromMessage(String message) {
		return createWithMessage(message);
	}

	/** fromCause under its short name. */
	public static HttpException i(RuntimeException cause) {
		return fromCause(cause);
	}

	/** fromCauseWithMessage under its short name. */
	public static HttpException j(RuntimeException cause, String message) {
		return fromCauseWithMessage(cause, message);
	}

	/** fromMessage under its short name. */
	public static HttpException k(String message) {
		return fromMessage(message);
	}
}
