package com.sap.cloud.mobile.odata.core;

/**
 * Internal.
 *
 * @param <R> return type
 */
public interface NoArgCallback<R> {

	/**
	 * Invoked with no arguments. Produces a value of type R.
	 */
	public R call();
}
