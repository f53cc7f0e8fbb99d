package com.sap.cloud.mobile.odata;

/**
 * Base class for data storage related exceptions, such as database exceptions.
 */
public abstract class DataStorageException extends DataException {

	public DataStorageException() { super(); }

	/**
	 * Abstract; SQLDatabaseException is one concrete subclass that uses this constructor.
	 */
	protected DataStorageException(String message, Throwable cause) { super(message, cause); }
}
