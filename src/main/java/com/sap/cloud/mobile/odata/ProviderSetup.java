package com.sap.cloud.mobile.odata;

/**
 * Setup a service client does on its provider.
 */
public abstract class ProviderSetup {
    /**
     * Metadata for the provider; null keeps what it has.
     */
    public static void b(DataServiceProvider provider, app.odata.csdl.CsdlContext metadata) {
        if (metadata != null) {
            provider.h(metadata);
        }
    }

    public static void c(DataServiceProvider provider, int options) {
        provider.g(options);
    }

    public static void e(DataServiceProvider provider, Runnable initializer) {
        provider.i(initializer);
    }
}
