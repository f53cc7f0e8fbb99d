/*
 * CustomerService is a DataService that runs queries against three of the entity sets in
 * ServiceConfig and converts the responses into typed lists. Each fetch method takes an optional
 * query, headers and options, aims the query at one entity set, executes it with j, and passes the
 * result of h() to the matching list converter. The get methods are shortcuts that pass all nulls.
 * The constructor attaches ServiceConfig.store to the provider and registers a callback that
 * passes the provider's c() value to ModelBootstrap.initialize.
 */
package app.belrara.model;

import batch.Headers;
import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import app.odata.csdl.CsdlContext;
import app.odata2.DetailService;
import app.odata2.ModelBootstrap;

import java.util.List;

public class CustomerService extends DataService {
    /**
     * These five sets are looked up by name from DetailService.service once, when CustomerService
     * is first initialized, using the same names as ServiceConfig.EntitySets.
     */
    public static volatile EntitySet belraRaSet;
    public static volatile EntitySet custDataSearchSet;
    public static volatile EntitySet customerDataSet;
    public static volatile EntitySet dcrCustDataSet;
    public static volatile EntitySet fastMoveItemSet;

    static {
        CsdlContext document = DetailService.service;
        belraRaSet = document.getEntitySet("ZbeatplanSet");
        custDataSearchSet = document.getEntitySet("ZcustdatasearchSet");
        customerDataSet = document.getEntitySet("ZcustomerdataSet");
        dcrCustDataSet = document.getEntitySet("ZdcrcustdataSet");
        fastMoveItemSet = document.getEntitySet("ZfastmoveitemSet");
    }

    public CustomerService(DataServiceProvider metadataProvider) {
        super(metadataProvider);
        // The store is attached before the ProviderSetup calls. The lambda only captures the
        // provider, so configureStore runs only when ProviderSetup.e invokes the callback.
        metadataProvider.h(ServiceConfig.store);
        ProviderSetup.b(metadataProvider, null);
        ProviderSetup.c(metadataProvider, 134361345);
        ProviderSetup.e(metadataProvider, () -> configureStore(metadataProvider));
    }

    private static void configureStore(DataServiceProvider metadataProvider) {
        ModelBootstrap.initialize(metadataProvider.c());
    }

    @Override
    public xa_2 o() {
        return ServiceConfig.metadata;
    }

    public List<BelraRaEntity> getBeatPlans() {
        // All three arguments are passed as null and reach DataQuery.B0 and this.j unchanged.
        return fetchBeatPlans(null, null, null);
    }

    public List<BelraRaEntity> fetchBeatPlans(DataQuery query,
                                          Headers headers,
                                          ld options) {
        // Whatever query the caller passes, z sets the entity set to belraRaSet before j executes
        // it with the given headers and options.
        DataQuery query2 = DataQuery.B0(query).z(ServiceConfig.EntitySets.belraRaSet);
        return BelraRaEntity.toList(this.j(query2, headers, options).h());
    }

    public List<Customer> getCustomers() {
        return fetchCustomers(null, null, null);
    }

    public List<Customer> fetchCustomers(DataQuery query,
                                         Headers headers,
                                         ld options) {
        DataQuery query2 = DataQuery.B0(query).z(ServiceConfig.EntitySets.customerDataSet);
        return Customer.toList(this.j(query2, headers, options).h());
    }

    public List<BillingItem> getFastMoveItems() {
        return fetchFastMoveItems(null, null, null);
    }

    public List<BillingItem> fetchFastMoveItems(DataQuery query,
                                                Headers headers,
                                                ld options) {
        DataQuery query2 = DataQuery.B0(query).z(ServiceConfig.EntitySets.fastMoveItemSet);
        // Fast-move items are converted through BillingItem.fromResponse, so the element type is
        // BillingItem even though the set is fastMoveItemSet.
        return BillingItem.fromResponse(this.j(query2, headers, options).h());
    }
}
