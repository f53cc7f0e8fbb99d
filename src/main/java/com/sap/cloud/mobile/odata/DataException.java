package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ExceptionBase;

public abstract class DataException extends ExceptionBase {

	public DataException() { super(); }

	protected DataException(String message, Throwable cause) { super(message, cause); }

	/**
	 * Marks this exception and returns itself.
	 */
	public DataException d() {
		// Returns this, so a caller can write throw e.d() in one expression.
		setMarked(true);
		return this;
	}

	/**
	 * The flag is by default false for newly created exceptions.
	 */
	public final void setMarked(boolean value) {
		_marked = value;
	}

	private boolean _marked = false;
}
