package com.sap.cloud.mobile.odata.support;

/**
 * Support object the online provider declares a slot for; the provider sets and calls none of it.
 */
public interface ProviderSupport {
}
