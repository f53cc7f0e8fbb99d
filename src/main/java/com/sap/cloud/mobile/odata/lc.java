package com.sap.cloud.mobile.odata;

/**
 * Setup a service client does on its provider.
 */
public abstract class lc {
    /**
     * Metadata for the provider; null keeps what it has.
     */
    public static void b(z5_2 provider, app.odata.csdl.CsdlContext metadata) {
        if (metadata != null) {
            provider.h(metadata);
        }
    }

    public static void c(z5_2 provider, int options) {
        provider.g(options);
    }

    public static void e(z5_2 provider, Runnable initializer) {
        provider.i(initializer);
    }
}
