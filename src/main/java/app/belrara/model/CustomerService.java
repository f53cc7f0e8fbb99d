package app.belrara.model;

import batch.Headers2;
import com.sap.cloud.mobile.odata.lc;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z5_2;
import app.odata.csdl.CsdlContext;
import app.odata2.DetailService;
import app.odata2.ModelBootstrap;

import java.util.List;

/**
 * Each fetch sets the entity set on the query and converts the returned list into that set's model
 * class.
 */
public class CustomerService extends y5_2 {
    /**
     * These are the same lookups as ServiceConfig.EntitySets, but the fetch methods below read
     * ServiceConfig.EntitySets, not these fields.
     */
    public static volatile o7_2 belraRaSet;
    public static volatile o7_2 custDataSearchSet;
    public static volatile o7_2 customerDataSet;
    public static volatile o7_2 dcrCustDataSet;
    public static volatile o7_2 fastMoveItemSet;

    static {
        CsdlContext document = DetailService.service;
        belraRaSet = document.getEntitySet("ZbeatplanSet");
        custDataSearchSet = document.getEntitySet("ZcustdatasearchSet");
        customerDataSet = document.getEntitySet("ZcustomerdataSet");
        dcrCustDataSet = document.getEntitySet("ZdcrcustdataSet");
        fastMoveItemSet = document.getEntitySet("ZfastmoveitemSet");
    }

    public CustomerService(z5_2 metadataProvider) {
        super(metadataProvider);
        // Reading ServiceConfig.store runs ServiceConfig's static initializer first, so types are
        // registered and the document validated before the provider receives it.
        metadataProvider.h(ServiceConfig.store);
        lc.b(metadataProvider, null);
        lc.c(metadataProvider, 134361345);
        // The callback captures this same provider, so ModelBootstrap is initialized from its c()
        // and not from another instance's.
        lc.e(metadataProvider, () -> configureStore(metadataProvider));
    }

    private static void configureStore(z5_2 metadataProvider) {
        ModelBootstrap.initialize(metadataProvider.c());
    }

    @Override
    public xa_2 o() {
        // Every instance returns the one shared ServiceConfig.metadata object.
        return ServiceConfig.metadata;
    }

    public List<BelraRa2> getBeatPlans() {
        // All three arguments are passed as null and reach u5_2.B0 and this.j unchanged.
        return fetchBeatPlans(null, null, null);
    }

    public List<BelraRa2> fetchBeatPlans(u5_2 query,
                                          Headers2 headers,
                                          ld options) {
        // The entity set comes from ServiceConfig.EntitySets, so the first call initializes that
        // nested class if nothing else has.
        u5_2 query2 = u5_2.B0(query).z(ServiceConfig.EntitySets.belraRaSet);
        return BelraRa2.toList(this.j(query2, headers, options).h());
    }

    public List<Customer> getCustomers() {
        return fetchCustomers(null, null, null);
    }

    public List<Customer> fetchCustomers(u5_2 query,
                                         Headers2 headers,
                                         ld options) {
        u5_2 query2 = u5_2.B0(query).z(ServiceConfig.EntitySets.customerDataSet);
        return Customer.toList(this.j(query2, headers, options).h());
    }

    public List<BillingItem> getFastMoveItems() {
        return fetchFastMoveItems(null, null, null);
    }

    public List<BillingItem> fetchFastMoveItems(u5_2 query,
                                                Headers2 headers,
                                                ld options) {
        u5_2 query2 = u5_2.B0(query).z(ServiceConfig.EntitySets.fastMoveItemSet);
        // Fast-move items are converted with BillingItem.fromResponse, not with a toList like the
        // other two fetches.
        return BillingItem.fromResponse(this.j(query2, headers, options).h());
    }
}
