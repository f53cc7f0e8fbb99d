/*
 * Reads part stock records through the OData service layer and hands them back as PartStock lists.
 * The constructor configures the given provider and registers a callback that passes provider.c()
 * to ServiceInitializer.initialize. readAll and readAsync both end in readWithOptions, which binds
 * the query to the part stock entity set and wraps the result with PartStock.wrapList.
 */
package app.odata.model3;

import app.odata.metadata3.PartStockMetadata;
import app.odata.metadata3.ServiceInitializer;

public class PartStockService extends com.sap.cloud.mobile.odata.DataService {
       
    /** Metadata for accessing the zpartstock entity set */
    public static volatile com.sap.cloud.mobile.odata.EntitySet partStockSet = PartStockMetadata.metadata.getEntitySet("zpartstockSet");

    /**
     * Constructs the service.
     * @param provider metadataProvider for the service class
     */
    public PartStockService(com.sap.cloud.mobile.odata.DataServiceProvider provider) {
        super(provider);
        provider.h(ServiceRegistry.service);
        com.sap.cloud.mobile.odata.ProviderSetup.b(provider, null);
        com.sap.cloud.mobile.odata.ProviderSetup.c(provider, 134361345);
        // The lambda captures this same provider, so initialization always targets the provider
        // the service was built with.
        com.sap.cloud.mobile.odata.ProviderSetup.e(provider, () -> initializeService(provider));
    }
   
    private static void initializeService(com.sap.cloud.mobile.odata.DataServiceProvider provider) {
    	ServiceInitializer.initialize(provider.c());
    }
    
    public java.util.List<PartStock> readAll(com.sap.cloud.mobile.odata.DataQuery query) {
    	return readWithOptions(query, /*headers*/null, /*options*/null);
    }

    public java.util.List<PartStock> readWithOptions(com.sap.cloud.mobile.odata.DataQuery query, batch.Headers headers,
            com.sap.cloud.mobile.odata.ld options) {
    	
    	// Headers and options are forwarded as given; readAll passes both as null.
    	com.sap.cloud.mobile.odata.EntityValueList entityList = j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceRegistry.PartStockSetHolder.partStockSet), headers, options).h();
    	return PartStock.wrapList(entityList);
    }
    
    public void readAsync(final com.sap.cloud.mobile.odata.DataQuery query,
    		final com.sap.cloud.mobile.odata.core.Callback<java.util.List<PartStock>> onSuccess,
    		final com.sap.cloud.mobile.odata.core.Callback<RuntimeException> onError) {
    	// The query is captured and read later by readAll; onSuccess receives the resulting list
    	// and onError any RuntimeException, as handed to c.
    	this.c(new com.sap.cloud.mobile.odata.core.NoArgFunction<java.util.List<PartStock>>() {
            @Override
            public java.util.List<PartStock> call() {
            	return readAll(query);
            }
    	}, onSuccess, onError, com.sap.cloud.mobile.odata.ld.v);
    }

    @Override
    public com.sap.cloud.mobile.odata.xa_2 o() {
       return ServiceRegistry.metadata;
    }

}
