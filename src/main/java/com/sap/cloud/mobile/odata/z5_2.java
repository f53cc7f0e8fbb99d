package com.sap.cloud.mobile.odata;

import app.odata.csdl.CsdlContext;

import batch.Headers2;

/**
 * Data service provider: holds the service metadata and runs the requests of a data service.
 */
public interface z5_2 {
    /**
     * The service metadata.
     */
    CsdlContext c();

    void h(CsdlContext metadata);

    /**
     * Options for reading metadata the provider loads itself (see lc).
     */
    void g(int options);

    /**
     * Run after the provider has (re)loaded its metadata, so that a service binds to it.
     */
    void i(Runnable initializer);

    /**
     * Runs a query.
     */
    kd N(u5_2 query, Headers2 headers, ld options);

    /**
     * Creates the entity in its entity set; the entity takes the values the server answers with.
     */
    void W(v7_2 entity, Headers2 headers, ld options);
}
