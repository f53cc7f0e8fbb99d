/*
 * Passes a BatchProcessor straight to ServiceClient and adds nothing of its own.
 */
package com.sap.cloud.mobile.odata;

public class ProxyAdapter extends ServiceClient {
	public ProxyAdapter(BatchProcessor processor) {
		super(processor);
	}
}
