/*
 * Abstract DataException branch, extended by the WKT parsing exception; constructors only pass
 * through.
 */
package com.sap.cloud.mobile.odata;

public abstract class DataFormatException extends DataException {

	public DataFormatException() { super(); }

	protected DataFormatException(String message, Throwable cause) { super(message, cause); }
}
