package com.sap.cloud.mobile.odata;

import app.odata.csdl.CsdlContext;

import batch.Headers;

/**
 * Data service provider: holds the service metadata and runs the requests of a data service.
 */
public interface DataServiceProvider {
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
    QueryResult N(DataQuery query, Headers headers, ld options);

    /**
     * Creates the entity in its entity set; the entity takes the values the server answers with.
     */
    void W(EntityValue entity, Headers headers, ld options);
}
