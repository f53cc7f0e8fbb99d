package com.sap.cloud.mobile.foundation.common;

import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker;

/**
 * A factory for creating mobile service instances.
 *
 */
public final class ServiceFactory {

    /**
     * Create a mobile service.
     */
    public static final ServiceWorker createService(ServiceFactory factory, String serviceName, String fallback, boolean refresh) {
        throw null;
    }
}
