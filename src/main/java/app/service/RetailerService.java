package app.service;

import androidx.annotation.Nullable;

import com.sap.cloud.mobile.odata.core.c_2;
import com.sap.cloud.mobile.odata.core.m0_2;
import com.sap.cloud.mobile.odata.lc;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z5_2;

import app.retailer.service.ServiceInitializer;

import batch.Headers2;

import java.util.List;

/**
 * OData service client for the retailer service.
 */
public class RetailerService extends y5_2 {
    /**
     * Looked up by name from MetadataProvider.metadata when the class loads. The query methods
     * below use RetailerConstants.EntitySets instead.
     */
    @SuppressWarnings({"nullness", "LineLength"})
    public static volatile o7_2 customerSet = app.retailer.service.MetadataProvider.metadata.getEntitySet("ZCustomerSet");

    /**
     * RetailerService constructor.
     */
    public RetailerService(z5_2 provider) {
        // The provider is handed to the base class first. The steps below then act on that same
        // provider.
        super(provider);
        // Reading RetailerConstants.metadata forces RetailerConstants to initialize. That runs
        // createMetadata, so model registration and validation happen before the lc calls below.
        provider.h(RetailerConstants.metadata);
        lc.b(provider, null);
        lc.c(provider, 134361345);
        // The lambda keeps a reference to this provider. initializeService always runs against the
        // provider this service was built with.
        lc.e(
                provider,
                () -> RetailerService.initializeService(
                        provider));
    }

    /**
     * Initialize helper entry point to service.
     */
    private static void initializeService(z5_2 provider) {
        // Passes on provider.c(), not the provider itself.
        ServiceInitializer.initialize(
                provider.c());
    }

    /**
     * Query 'ZCustomerSet'.
     */
    public List<RetailerShop> getCustomers(@Nullable u5_2 dataQuery) {
        // Same as queryCustomers with no extra headers and no request options.
        return queryCustomers(dataQuery, null, null);
    }

    /**
     * Query 'ZCustomerSet'.
     */
    public List<RetailerShop> queryCustomers(
            @Nullable u5_2 dataQuery,
            @Nullable Headers2 headers2,
            @Nullable ld requestOptions2) {
        // Each query method applies its own entity set from RetailerConstants.EntitySets and reads
        // the result with the matching model's fromResponse. The set and the model class must
        // change together.
        u5_2 query = u5_2.B0(dataQuery).z(RetailerConstants.EntitySets.customerSet);
        return RetailerShop.fromResponse(j(query, headers2, requestOptions2).h());
    }

    /**
     * Query 'ZCustomerSet'.
     */
    public void getCustomersAsync(
            @Nullable final u5_2 dataQuery,
            c_2<List<RetailerShop>> callback,
            c_2<RuntimeException> onError) {

        // dataQuery is final so that this anonymous function can capture it. The work is the same
        // blocking getCustomers call.
        m0_2<List<RetailerShop>> noArgFunction =
                new m0_2<List<RetailerShop>>() {
                    @Override
                    public List<app.service.RetailerShop> call() {
                        return getCustomers(dataQuery);
                    }
                };

        // Results go to callback; failures reach onError as RuntimeException.
        c(noArgFunction, callback, onError, ld.v);

    }

    /**
     * Query 'ZSalesSet'.
     */
    public List<SaleRecord> getSales(@Nullable u5_2 dataQuery) {
        return querySales(dataQuery, null, null);
    }

    /**
     * Query 'ZSalesSet'.
     */
    public List<SaleRecord> querySales(
            @Nullable u5_2 dataQuery,
            @Nullable Headers2 headers2,
            @Nullable ld requestOptions2) {
        // The entity set is ZSalesSet, and the result is read with SaleRecord.fromResponse.
        u5_2 query = u5_2.B0(dataQuery).z(RetailerConstants.EntitySets.salesSet);
        return SaleRecord.fromResponse(j(query, headers2, requestOptions2).h());
    }

    /**
     * Query 'ZSalesSet'.
     */
    public void getSalesAsync(
            @Nullable final u5_2 dataQuery,
            c_2<List<SaleRecord>> callback,
            c_2<RuntimeException> onError) {

        // Wraps the blocking getSales call so it can be run through c(...).
        m0_2<List<SaleRecord>> noArgFunction =
                new m0_2<List<SaleRecord>>() {
                    @Override
                    public List<app.service.SaleRecord> call() {
                        return getSales(dataQuery);
                    }
                };

        c(noArgFunction, callback, onError, ld.v);

    }

    /**
     * Query 'ZSummarySet'
     */
    public List<ActivitySummary> getSummaries(@Nullable u5_2 dataQuery) {
        return querySummaries(dataQuery, null, null);
    }

    /**
     * Query 'ZSummarySet'
     */
    public List<ActivitySummary> querySummaries(
            @Nullable u5_2 dataQuery,
            @Nullable Headers2 headers2,
            @Nullable ld requestOptions2) {
        // The entity set is ZSummarySet, and the result is read with ActivitySummary.fromResponse.
        u5_2 query = u5_2.B0(dataQuery).z(RetailerConstants.EntitySets.summarySet);
        return ActivitySummary.fromResponse(j(query, headers2, requestOptions2).h());
    }

    /**
     * Query 'ZSummarySet'
     */
    public void getSummariesAsync(
            @Nullable final u5_2 dataQuery,
            c_2<List<ActivitySummary>> callback,
            c_2<RuntimeException> onError) {

        // Wraps the blocking getSummaries call so it can be run through c(...).
        m0_2<List<ActivitySummary>> noArgFunction =
                new m0_2<List<ActivitySummary>>() {
                    @Override
                    public List<app.service.ActivitySummary> call() {
                        return getSummaries(dataQuery);
                    }
                };

        c(noArgFunction, callback, onError, ld.v);

    }

    /**
     * Looked up by name when the class loads. The name must match the metadata exactly.
     */
    public static volatile o7_2 salesSet = app.retailer.service.MetadataProvider.metadata.getEntitySet("ZSalesSet");
    public static volatile o7_2 summarySet = app.retailer.service.MetadataProvider.metadata.getEntitySet("ZSummarySet");


    @Override
    public xa_2 o() {
        // Always the same shared instance, held in RetailerConstants.annotations.
        return RetailerConstants.annotations;
    }


}
