/*
 * Client for the retailer OData service, with query entry points for the customer, sales and
 * summary entity sets. Each set has three forms: a getter that passes null headers and options, a
 * query method that binds the set and runs the request, and an async form that wraps the getter.
 * The constructor attaches the shared metadata and configures the provider before any query runs.
 */
package app.service;

import androidx.annotation.Nullable;

import com.sap.cloud.mobile.odata.core.Callback;
import com.sap.cloud.mobile.odata.core.NoArgFunction;
import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;

import app.retailer.service.ServiceInitializer;

import batch.Headers;

import java.util.List;

/**
 * OData service client for the retailer service.
 */
public class RetailerService extends DataService {
    /**
     * Resolved directly from MetadataProvider.metadata by the same name used for
     * RetailerConstants.EntitySets.customerSet.
     */
    @SuppressWarnings({"nullness", "LineLength"})
    public static volatile EntitySet customerSet = app.retailer.service.MetadataProvider.metadata.getEntitySet("ZCustomerSet");

    /**
     * RetailerService constructor.
     */
    public RetailerService(DataServiceProvider provider) {
        super(provider);
        // Attaches the shared metadata first, so the setup calls below work on a provider that
        // already has its model.
        provider.h(RetailerConstants.metadata);
        ProviderSetup.b(provider, null);
        // Passes the numeric setting to the provider as it stands.
        ProviderSetup.c(provider, 134361345);
        // Registers a lambda rather than calling initializeService now, so the initialization is
        // deferred to the provider.
        ProviderSetup.e(
                provider,
                () -> RetailerService.initializeService(
                        provider));
    }

    /**
     * Initialize helper entry point to service.
     */
    private static void initializeService(DataServiceProvider provider) {
        // Hands the provider's c() result to the initializer.
        ServiceInitializer.initialize(
                provider.c());
    }

    /**
     * Query 'ZCustomerSet'.
     */
    public List<RetailerShop> getCustomers(@Nullable DataQuery dataQuery) {
        return queryCustomers(dataQuery, null, null);
    }

    /**
     * Query 'ZCustomerSet'.
     */
    public List<RetailerShop> queryCustomers(
            @Nullable DataQuery dataQuery,
            @Nullable Headers headers2,
            @Nullable ld requestOptions2) {
        // Builds from the caller's query through B0, then binds ZCustomerSet, so every query
        // method targets its own set whatever the caller passed.
        DataQuery query = DataQuery.B0(dataQuery).z(RetailerConstants.EntitySets.customerSet);
        // The inherited j runs the query with the given headers and options; the entity list from
        // h() is cast to RetailerShop by fromResponse.
        return RetailerShop.fromResponse(j(query, headers2, requestOptions2).h());
    }

    /**
     * Query 'ZCustomerSet'.
     */
    public void getCustomersAsync(
            @Nullable final DataQuery dataQuery,
            Callback<List<RetailerShop>> callback,
            Callback<RuntimeException> onError) {

        NoArgFunction<List<RetailerShop>> noArgFunction =
                new NoArgFunction<List<RetailerShop>>() {
                    @Override
                    public List<app.service.RetailerShop> call() {
                        return getCustomers(dataQuery);
                    }
                };

        // The work passed to c is the synchronous getCustomers, so results and failures reach
        // callback or onError through the same query path; ld.v is passed as the request option.
        c(noArgFunction, callback, onError, ld.v);

    }

    /**
     * Query 'ZSalesSet'.
     */
    public List<SaleRecord> getSales(@Nullable DataQuery dataQuery) {
        return querySales(dataQuery, null, null);
    }

    /**
     * Query 'ZSalesSet'.
     */
    public List<SaleRecord> querySales(
            @Nullable DataQuery dataQuery,
            @Nullable Headers headers2,
            @Nullable ld requestOptions2) {
        // Same pattern as queryCustomers, bound to ZSalesSet, with rows cast to SaleRecord.
        DataQuery query = DataQuery.B0(dataQuery).z(RetailerConstants.EntitySets.salesSet);
        return SaleRecord.fromResponse(j(query, headers2, requestOptions2).h());
    }

    /**
     * Query 'ZSalesSet'.
     */
    public void getSalesAsync(
            @Nullable final DataQuery dataQuery,
            Callback<List<SaleRecord>> callback,
            Callback<RuntimeException> onError) {

        NoArgFunction<List<SaleRecord>> noArgFunction =
                new NoArgFunction<List<SaleRecord>>() {
                    @Override
                    public List<app.service.SaleRecord> call() {
                        return getSales(dataQuery);
                    }
                };

        // Same as getCustomersAsync, wrapping getSales.
        c(noArgFunction, callback, onError, ld.v);

    }

    /**
     * Query 'ZSummarySet'
     */
    public List<ActivitySummary> getSummaries(@Nullable DataQuery dataQuery) {
        return querySummaries(dataQuery, null, null);
    }

    /**
     * Query 'ZSummarySet'
     */
    public List<ActivitySummary> querySummaries(
            @Nullable DataQuery dataQuery,
            @Nullable Headers headers2,
            @Nullable ld requestOptions2) {
        // Same pattern, bound to ZSummarySet, with rows cast to ActivitySummary.
        DataQuery query = DataQuery.B0(dataQuery).z(RetailerConstants.EntitySets.summarySet);
        return ActivitySummary.fromResponse(j(query, headers2, requestOptions2).h());
    }

    /**
     * Query 'ZSummarySet'
     */
    public void getSummariesAsync(
            @Nullable final DataQuery dataQuery,
            Callback<List<ActivitySummary>> callback,
            Callback<RuntimeException> onError) {

        NoArgFunction<List<ActivitySummary>> noArgFunction =
                new NoArgFunction<List<ActivitySummary>>() {
                    @Override
                    public List<app.service.ActivitySummary> call() {
                        return getSummaries(dataQuery);
                    }
                };

        // Same as getCustomersAsync, wrapping getSummaries.
        c(noArgFunction, callback, onError, ld.v);

    }

    /**
     * Resolved the same way as customerSet, by the names also used in
     * RetailerConstants.EntitySets.
     */
    public static volatile EntitySet salesSet = app.retailer.service.MetadataProvider.metadata.getEntitySet("ZSalesSet");
    public static volatile EntitySet summarySet = app.retailer.service.MetadataProvider.metadata.getEntitySet("ZSummarySet");


    @Override
    public xa_2 o() {
        // Every instance returns the one shared RetailerConstants.annotations object.
        return RetailerConstants.annotations;
    }


}
