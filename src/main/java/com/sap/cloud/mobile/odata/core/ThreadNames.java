package com.sap.cloud.mobile.odata.core;

/**
 * Provides operations on thread names.
 */
public abstract class ThreadNames {

	public static String currentThreadName() {
		// Name of the calling thread, whether set explicitly or assigned by the JVM.
		return Thread.currentThread().getName();
	}

}
