/*
 * Builds query-error exceptions through static factories: i wraps a runtime cause, j carries a
 * message, and cannotParse builds its message and delegates to j. Each private helper passes its
 * value to the constructor and then sets it again through a setter.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;

/**
 * Represents an error in a data query.
 */
public class DataQueryException extends DataException {

	public DataQueryException() { super(); }

	protected DataQueryException(String message, Throwable cause) { super(message, cause); }

	private static DataQueryException fromCause(RuntimeException cause) {
		DataQueryException e = new DataQueryException(null, cause);
		e.setCause(cause);
		return e;
	}

	private static DataQueryException fromMessage(String message) {
		DataQueryException e = new DataQueryException(message, null);
		e.setMessage(message);
		return e;
	}

	/**
	 * For literal abc and type Edm.Int32 the message is: Cannot parse value 'abc' as type
	 * 'Edm.Int32'.
	 */
	public static DataQueryException cannotParse(String literal, String typeName) {
		return j(CharBufferBase.concat5("Cannot parse value '", literal, "' as type '", typeName, "'."));
	}

	public static DataQueryException i(RuntimeException cause) {
		return fromCause(cause);
	}

	public static DataQueryException j(String message) {
		return fromMessage(message);
	}
}
