package com.sap.cloud.mobile.odata;

import app.odata.csdl.CsdlContext;
import batch.Headers;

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
     * @param headers Headers for the request
     * @param options RequestOptions for the request
     */
    void executeUpdate(EntityValue entity, Headers headers, ld options);

    /**
     * Executes a data query on the provider.
     *
     * @param query A data query object representing the query that was executed
     * @param headers Headers for the request
     * @param options RequestOptions for the request
     * @return The results represented by the query
     */
    QueryResult executeQuery(DataQuery query, Headers headers, ld options);

    /**
     * Sets the metadata of the provider
     *
     * @param metadata Metadata for the provider
     */
    void setMetadata(CsdlContext metadata);
}
