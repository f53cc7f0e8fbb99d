package com.sap.cloud.mobile.odata.file;

import com.sap.cloud.mobile.odata.DataStorageException;

/**
 * Indicates an error in using the file system for persistent file storage.
 */
public class FileException extends DataStorageException {

    /**
     * Constructor.
     */
    public FileException() {
    }

	/**
	 * Constructor.
	 */
	protected FileException(String message, Throwable cause) {
		super(message, cause);
	}

	//--- Constructors ---------------------------------------------

	/**
	 * Wraps a cause.
	 */
	private static FileException wrapCause(RuntimeException cause) {
		// Only a cause is recorded; the message argument is null.
		FileException e = new FileException(null, cause);
		e.setCause(cause);
		return e;
	}

	/**
	 * Creates a new exception with the specified message.
	 */
	private static FileException createWithMessage(String message) {
		// The message is recorded alone; the cause is null.
		FileException e = new FileException(message, null);
		e.setMessage(message);
		return e;
	}

	//--- Exported operations ---------------------------------------------
	
	/**
	 * Creates a new file exception from a cause.
	 */
	public static FileException fromCause(RuntimeException cause) {
		return wrapCause(cause);
	}

	/**
	 * Creates a new file exception from a message.
	 */
	public static FileException fromMessage(String message) {
		return createWithMessage(message);
	}

	/** fromCause under its short name. */
	public static FileException h(RuntimeException cause) {
		return fromCause(cause);
	}

	/** fromMessage under its short name. */
	public static FileException i(String message) {
		return fromMessage(message);
	}
}
