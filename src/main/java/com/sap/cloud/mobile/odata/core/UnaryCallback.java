package com.sap.cloud.mobile.odata.core;

/**
 * Internal.
 *
 * @param <T1> argument type
 * @param <R> return type
 */
public interface UnaryCallback<T1, R> {

	/**
	 * Invoked with one argument of type T1. Produces a value of type R.
	 */
	public R call(T1 arg1);
}
