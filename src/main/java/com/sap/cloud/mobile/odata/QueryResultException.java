/*
 * Signals an unexpected query result; the of factory passes the message to the constructor and
 * also sets it through setMessage before returning.
 */
package com.sap.cloud.mobile.odata;

/**
 * Represents an unexpected query result.
 */
public class QueryResultException extends DataException {

	public QueryResultException() { super(); }

	protected QueryResultException(String message, Throwable cause) { super(message, cause); }

	private static QueryResultException create(String message) {
		QueryResultException e = new QueryResultException(message, null);
		e.setMessage(message);
		return e;
	}

	public static QueryResultException of(String message) {
		return create(message);
	}
}
