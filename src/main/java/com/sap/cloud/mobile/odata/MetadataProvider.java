package com.sap.cloud.mobile.odata;

import app.odata.csdl.CsdlContext;
import batch.RequestOptions;

/**
 * A data provider holding service metadata and executing updates and queries.
 */
public interface MetadataProvider {

    /**
     * Returns the metadata of the provider.
     *
     * @return metadata for the service
     */
	CsdlContext getMetadata();

    /**
     * Executes an update of an entity.
     *
     * @param entity The EntityValue that was updated
     * @param options RequestOptions for the request
     * @param options2 RequestOptions2 for the request
     */
    void executeUpdate(EntityValue entity, RequestOptions options, RequestOptions2 options2);

    /**
     * Executes a data query on the provider.
     *
     * @param query A data query object representing the query that was executed
     * @param options RequestOptions for the request
     * @param options2 RequestOptions2 for the request
     * @return The results represented by the query
     */
    QueryResultWrapper executeQuery(u5_2 query, RequestOptions options, RequestOptions2 options2);

    /**
     * Sets the metadata of the provider
     *
     * @param metadata Metadata for the provider
     */
    void setMetadata(CsdlContext metadata);
}
