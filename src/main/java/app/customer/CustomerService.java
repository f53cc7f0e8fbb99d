/*
 * Wraps a DataServiceProvider as the customer OData service and returns customer detail entities,
 * either directly or through c with success and error callbacks. The constructor configures the
 * provider before any query runs. Every fetch ends in fetchCustomers, which binds the query to the
 * customer detail entity set. Metadata comes from the single shared
 * ServiceProvider.serviceMetadata.
 */
package app.customer;

import app.odata.csdl.CsdlContext;
import app.odata.init2.CustomerDetailsSchema;
import app.odata.init2.ServiceInitializer;

import batch.Headers;

import com.sap.cloud.mobile.odata.core.Callback;
import com.sap.cloud.mobile.odata.core.NoArgFunction;
import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;

import java.util.List;

/**
 * Service class for odata service.
 */
public class CustomerService extends DataService {
    /**
     * Resolved by name in the static block below, using the same names as
     * ServiceProvider.EntitySets; fetchCustomers reads the ServiceProvider copy, not these fields.
     */
    public static volatile EntitySet customerDetailSet = null;
    public static volatile EntitySet customerSearchSet = null;

    static {
        CsdlContext context = CustomerDetailsSchema.SCHEMA;
        customerDetailSet = context.getEntitySet("z3mnthcustdetSet");
        customerSearchSet = context.getEntitySet("zcustomersearchSet");
    }

    public CustomerService(DataServiceProvider metadataProvider) {
        super(metadataProvider);
        // Reading ServiceProvider.service here forces ServiceProvider's static initialization, so
        // createService's registration and validation run before the remaining provider setup.
        metadataProvider.h(ServiceProvider.service);
        ProviderSetup.b(metadataProvider, null);

        // The numeric setting is passed through as given; nothing in this class derives it.
        ProviderSetup.c(metadataProvider, 134361345);

        // The lambda captures this provider, so initializeService receives the same instance that
        // was configured above.
        ProviderSetup.e(metadataProvider, () -> initializeService(metadataProvider));
    }

    private static void initializeService(DataServiceProvider metadataProvider) {
        ServiceInitializer.initialize(metadataProvider.c());
    }

    public List<CustomerDetail> getCustomers() {
        // All three arguments are null; how a null query, null headers or null options are treated
        // is left to DataQuery.B0 and j.
        return fetchCustomers(null, null, null);
    }

    public List<CustomerDetail> getCustomersBy(DataQuery query) {
        return fetchCustomers(query, null, null);
    }

    /**
     * Fetch customerDetail items from the service.
     *
     * @param query        OData query object used to apply service capabilities.
     * @param httpHeaders  any additional http header values to send to the service.
     * @param httpRequestOptions  http request options.
     * @return customerDetail items from the OData service.
     */
    public List<CustomerDetail> fetchCustomers(DataQuery query,
                                               Headers httpHeaders,
                                               ld httpRequestOptions
    ) {
        EntitySet entitySet = ServiceProvider.EntitySets.customerDetailSet;
        DataQuery requestQuery = DataQuery.B0(query).z(entitySet);
        // The result of j(...).h() goes through CustomerDetail.fromCollection, which is how the
        // returned list becomes typed as CustomerDetail.
        return CustomerDetail.fromCollection(j(requestQuery, httpHeaders, httpRequestOptions).h());
    }


    public void fetchCustomersAsync(DataQuery query,
                                    Callback<List<CustomerDetail>> onSuccess,
                                    Callback<RuntimeException> onError) {
        // Only the query reaches the wrapped call, because getCustomersBy always passes null
        // headers and null request options; ld.v is supplied as the fixed last argument.
        c(new NoArgFunction<List<CustomerDetail>>() {
            @Override
            public List<CustomerDetail> call() {
                return getCustomersBy(query);
            }
        }, onSuccess, onError, ld.v);
    }

    @Override
    public xa_2 o() {
        // Every CustomerService returns the same xa_2 instance, so metadata is shared across
        // services rather than kept per provider.
        return ServiceProvider.serviceMetadata;
    }
}
