package com.sap.cloud.mobile.odata;

/**
 * Base class for data schema related exceptions.
 */
public abstract class DataSchemaException extends DataException {
	/**
	 * Abstract, so instances exist only as concrete subclasses.
	 */
	public DataSchemaException() { super(); }

	protected DataSchemaException(String message, Throwable cause) { super(message, cause); }
}
