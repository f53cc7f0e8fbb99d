package com.sap.cloud.mobile.odata;

/**
 * A handler the online provider can hold for its requests, responses, errors, batches, queries
 * and changes. The provider declares these slots but sets and calls none of them.
 */
public interface ProviderHandler {
}
