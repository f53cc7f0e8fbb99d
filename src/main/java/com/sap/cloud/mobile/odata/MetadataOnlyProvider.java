package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.NotImplementedException;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import app.odata.csdl.CsdlContext;
import batch.Headers;

/**
 * A data provider that holds service metadata but does not allow data operations.
 */
public class MetadataOnlyProvider  implements MetadataProvider {
    private String name = "";
    private boolean metadataLoaded = false;
    /**
     * Placeholder; getMetadata ignores it until setMetadata has run.
     */
    private CsdlContext metadata = new CsdlContext();

    /**
     * The constructor.
     *
     * @param name the name of the provider
     */
    public MetadataOnlyProvider(String name) {
        super();
        this.name = name;
    }

    @Override
    public CsdlContext getMetadata() {
        synchronized(this) {
            // Gated by the loaded flag, not by nullness, so after setMetadata(null) this returns
            // null rather than throwing.
            if(this.metadataLoaded) {
                return this.metadata;
            }
        }
        // Thrown outside the lock; a provider whose metadata was never set always fails here.
        throw UndefinedException.of("MetadataOnlyProvider.metadata (please set the metadata before using the " +
                "provider)");
    }

    /**
     * Not implemented for a metadata-only provider.
     * @param entity the entity
     * @param options the options
     * @param headers the headers
     */
    @Override
    public void executeUpdate(EntityValue entity, Headers headers,
                              ld options) {
        // Always throws NotImplementedException; the arguments are only handed to NoOpLog.
        NoOpLog.logObject(entity);
        NoOpLog.logObject(options);
        NoOpLog.logObject(headers);
        throw new NotImplementedException();
    }

    /**
     * Not implemented for a metadata-only provider.
     * @param dataQuery the data query
     * @param options the options
     * @param headers the headers
     * @return never returns normally
     */
    @Override
    public QueryResult executeQuery(DataQuery dataQuery, Headers headers,
                                    ld options) {

        // Always throws NotImplementedException; the arguments are only handed to NoOpLog.
        NoOpLog.logObject(dataQuery);
        NoOpLog.logObject(options);
        NoOpLog.logObject(headers);
        throw new NotImplementedException();
    }

    /**
     * Sets the metadata
     * @param metadata the metadata
     */
    @Override
    public void setMetadata(CsdlContext metadata) {
        synchronized(this) {
            // Both fields change under one lock, so getMetadata never sees the flag set alongside
            // the old metadata.
            this.metadata = metadata;
            this.metadataLoaded = true;
        }
    }
}
