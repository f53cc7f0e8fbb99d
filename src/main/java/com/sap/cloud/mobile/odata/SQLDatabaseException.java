/*
 * Database exception under DataStorageException, made through two factories: of wraps a runtime
 * cause with a message, and stackTrace creates one whose message is the fixed text stack trace.
 * Both private helpers pass their values to the constructor and then set them again through
 * setters.
 */
package com.sap.cloud.mobile.odata;

/**
 * Represents SQL database related exception.
 */
public class SQLDatabaseException extends DataStorageException {

	public SQLDatabaseException() { super(); }

	protected SQLDatabaseException(String message, Throwable cause) { super(message, cause); }


	private static SQLDatabaseException create(String message) {
		SQLDatabaseException e = new SQLDatabaseException(message, null);
		e.setMessage(message);
		return e;
	}

	private static SQLDatabaseException create(RuntimeException cause, String message) {
		SQLDatabaseException e = new SQLDatabaseException(message, cause);
		e.setCause(cause);
		e.setMessage(message);
		return e;
	}

	/**
	 * To get a SQL exception representing the current stack trace.
	 */
	public static SQLDatabaseException stackTrace() {
		return create("stack trace");
	}

	public static SQLDatabaseException of(RuntimeException cause, String message) {
		return create(cause, message);
	}
}
