/*
 * Gives typed access to two entity sets of the OData service. Each fetch method builds its query
 * against a fixed set from ServiceRegistry.EntitySets, runs it through the inherited j and
 * converts the result into model objects. Each Async variant wraps the matching synchronous fetch
 * in a NoArgFunction and hands it to c together with the two callbacks. The constructor configures
 * the given provider before use. Its read of ServiceRegistry.session starts ServiceRegistry's
 * static setup if that has not already run.
 */
package app.model;

import com.sap.cloud.mobile.odata.core.Callback;
import com.sap.cloud.mobile.odata.core.NoArgFunction;
import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;

import batch.Headers;
import app.odata.metadata.ServiceInitializer;
import app.odata.metadata.ServiceMetadata;

import java.util.List;

public class DigiPartsService extends DataService {

    /**
     * Configures the provider in a fixed order: it gets the session first, then the ProviderSetup
     * calls run, and the last one receives a lambda that calls initialize with this same provider.
     */
    public DigiPartsService(DataServiceProvider metadata) {
        super(metadata);
        metadata.h(ServiceRegistry.session);
        ProviderSetup.b(metadata, null);
        ProviderSetup.c(metadata, 134361345);
        ProviderSetup.e(metadata, () -> initialize(metadata));
    }

    private static void initialize(DataServiceProvider metadata) {
        ServiceInitializer.initialize(metadata.c());
    }

    public List<TabOutput> fetchPartSales(DataQuery query) {
        return fetchPartSalesWith(query, null, null);
    }

    /**
     * fetchPartSales comes here with null headers and options. The query handed to j is built from
     * the caller's query and tabOutputSet, and h() of its result feeds TabOutput.fromResult.
     */
    public List<TabOutput> fetchPartSalesWith(DataQuery query, Headers headers, ld options) {
        DataQuery internalQuery = DataQuery.B0(query).z(ServiceRegistry.EntitySets.tabOutputSet);
        return TabOutput.fromResult(j(internalQuery, headers, options).h());
    }

    public void fetchPartSalesAsync(final DataQuery query,
                                                          Callback<List<TabOutput>> success,
                                                          Callback<RuntimeException> failure) {

                // call() re-enters fetchPartSales, so the async path shares the synchronous query
                // building and the null headers and options.
                NoArgFunction<List<TabOutput>> action = new NoArgFunction<List<TabOutput>>() {
                    @Override
                    public List<TabOutput> call() {
                        return (fetchPartSales(query));
                    }
                };
                c(action, success, failure, ld.v);

    }
    public List<OutputDetails> fetchOutputs(DataQuery query) {
        return fetchOutputsWith(query, null, null);
    }

    public List<OutputDetails> fetchOutputsWith(DataQuery query, Headers headers, ld options) {
        DataQuery internalQuery = DataQuery.B0(query).z(ServiceRegistry.EntitySets.outputDetailsSet);
        return OutputDetails.fromResult(j(internalQuery, headers, options).h());
    }

    public void fetchOutputsAsync(final DataQuery query,
                                                        Callback<List<OutputDetails>> success,
                                                        Callback<RuntimeException> failure) {

        NoArgFunction<List<OutputDetails>> action = new NoArgFunction<List<OutputDetails>>() {
            @Override
            public List<OutputDetails> call() {
                return (fetchOutputs(query));
            }
        };
        c(action, success, failure, ld.v);

    }

    /**
     * Returns the single static xa_2 in ServiceRegistry.model, so every instance of this service
     * reports the same object.
     */
    @Override
    public xa_2 o() {
        return ServiceRegistry.model;
    }

    public static volatile EntitySet tabOutputSet = ServiceMetadata.metadata.getEntitySet("OTabOutputSet");
    public static volatile EntitySet outputDetailsSet = ServiceMetadata.metadata.getEntitySet("OtDetailsSet");
    public static volatile EntitySet partSaleSet = ServiceMetadata.metadata.getEntitySet("partsaleSet");
    public static volatile EntitySet urlSet = ServiceMetadata.metadata.getEntitySet("urlSet");
}
