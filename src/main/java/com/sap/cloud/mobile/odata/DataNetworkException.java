/*
 * Abstract DataException branch that adds only constructors passing message and cause upward.
 */
package com.sap.cloud.mobile.odata;

public abstract class DataNetworkException extends DataException {

	public DataNetworkException() { super(); }

	protected DataNetworkException(String message, Throwable cause) { super(message, cause); }
}
