package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Parser context that takes its default URI from a data service
 */
class ServiceNameHolder extends DataContext {
    public ServiceNameHolder(BatchProcessor dataService) {

        // Metadata and the batch size limit are read from the data service once, at construction.
        super(dataService.getMetadata());

        this.setDataService(dataService);

        this.U(dataService.getODataVersion());

    }

    /**
     * @return the name
     */
    public final String getName() {
        return this.name;
    }

    /**
     * @return the dataService
     */
    public final BatchProcessor getDataService() {
        return (com.sap.cloud.mobile.odata.BatchProcessor)ValueRequire.requireValue(this,"dataService",this.dataService);
    }

    /**
     * @param name the name to set
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @param dataService the dataService to set
     */
    public final void setDataService(BatchProcessor dataService) {
        this.dataService = dataService;
    }

    private String name;

    @Override
    public String getDefaultUri() {
        // The service URL is fetched on the first call and cached in name. Later calls return the
        // cached value until setName changes it; after setName(null) the next call fetches again.
        String result = getName();
        if(result == null) {
            result = getDataService().getServiceUrl();
            setName(result);
        }
        return result;
    }

    private BatchProcessor dataService;
}
