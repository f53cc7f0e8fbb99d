/*
 * Builds stream-operation exceptions: h wraps a runtime cause with a null message, and i carries a
 * message with no cause. Each private helper passes its value to the constructor and sets it again
 * through setCause or setMessage.
 */
package com.sap.cloud.mobile.odata;

/**
 * Throw if runtime error occurs in stream operation.
 */
public class DataStreamException extends DataException {

	public DataStreamException() { super(); }

	protected DataStreamException(String message, Throwable cause) { super(message, cause); }

	private static DataStreamException fromCause(RuntimeException cause) {
		DataStreamException e = new DataStreamException(null, cause);
		e.setCause(cause);
		return e;
	}

	private static DataStreamException fromMessage(String message) {
		DataStreamException e = new DataStreamException(message, null);
		e.setMessage(message);
		return e;
	}

	public static DataStreamException h(RuntimeException cause) {
		return fromCause(cause);
	}

	public static DataStreamException i(String message) {
		return fromMessage(message);
	}
}
