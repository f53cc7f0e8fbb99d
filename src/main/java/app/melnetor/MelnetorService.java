/*
 * Client for four entity sets: customers, part validations, sales CSE and sales DPE. Each set has
 * a synchronous getter, a query method that takes headers and options, and an async variant. The
 * getter passes null headers and options to the query method. The query method adds the set from
 * ServiceConstants.EntitySets to the caller's query, hands it to j, and converts the h() list with
 * the entity class's parseList or fromResults. Each async method wraps the getter in a
 * NoArgFunction given to c with both callbacks.
 */
package app.melnetor;

import app.odata.bootstrap.MelneTorMetadata;
import app.odata.bootstrap.ServiceBootstrap;
import app.odata.csdl.CsdlContext;
import app.melnetor.ServiceConstants.EntitySets;

import batch.Headers;

import com.sap.cloud.mobile.odata.core.Callback;
import com.sap.cloud.mobile.odata.core.NoArgFunction;
import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;

import java.util.List;

/**
 * Client for the ZDP_MELNETOR_SRV service.
 */
public class MelnetorService extends DataService {
    /**
     * These are looked up from MelneTorMetadata.model by the same names as
     * ServiceConstants.EntitySets. The query methods below use the EntitySets fields, not these.
     */
    public static volatile EntitySet planSet;
    public static volatile EntitySet returnSet;
    public static volatile EntitySet customerSet;
    public static volatile EntitySet partValidateSet;
    public static volatile EntitySet planSaveSet;
    public static volatile EntitySet salesCseSet;
    public static volatile EntitySet salesDpeSet;

    static {
        // Reads MelneTorMetadata.model directly, so loading this class does not itself run
        // ServiceConstants.createContext.
        CsdlContext model = MelneTorMetadata.model;
        planSet = model.getEntitySet("TPlanSet");
        returnSet = model.getEntitySet("TReturnSet");
        customerSet = model.getEntitySet("ZPGCustomerSet");
        partValidateSet = model.getEntitySet("ZPart_ValidateSet");
        planSaveSet = model.getEntitySet("ZPlansaveSet");
        salesCseSet = model.getEntitySet("ZSales_CSESet");
        salesDpeSet = model.getEntitySet("ZSales_DPESet");
    }

    public MelnetorService(DataServiceProvider metadataProvider) {
        super(metadataProvider);
        // This first use of ServiceConstants.context initializes that class, which runs
        // createContext.
        metadataProvider.h(ServiceConstants.context);
        ProviderSetup.b(metadataProvider, null);
        ProviderSetup.c(metadataProvider, 134361345);
        // ProviderSetup.e receives a callback that, when invoked, passes metadataProvider.c() to
        // ServiceBootstrap.initialize.
        ProviderSetup.e(metadataProvider, () -> initializeClient(metadataProvider));
    }

    private static void initializeClient(DataServiceProvider metadataProvider) {
        ServiceBootstrap.initialize(metadataProvider.c());
    }

    public List<ShopInfo> getCustomers(DataQuery query) {
        return queryCustomers(query, null, null);
    }

    public List<ShopInfo> queryCustomers(DataQuery query, Headers requestHeaders, ld requestOptions) {
        // DataQuery.B0 and z are applied to the caller's query with EntitySets.customerSet. The
        // result goes to j with the given headers and options, which are null when called from
        // getCustomers.
        EntityValueList list = j(DataQuery.B0(query).z(EntitySets.customerSet),
                requestHeaders, requestOptions).h();
        return ShopInfo.parseList(list);
    }

    public void getCustomersAsync(DataQuery query, Callback<List<ShopInfo>> callback,
                                  Callback<RuntimeException> onError) {
        // The function only calls getCustomers, so async calls always use null headers and
        // options. ld.v is passed as the last argument of c.
        c(new NoArgFunction<List<ShopInfo>>() {

            @Override
            public List<ShopInfo> call() {
                return getCustomers(query);
            }
        }, callback, onError, ld.v);
    }

    public List<MaterialStatus> getPartValidations(DataQuery query) {
        return queryPartValidations(query, null, null);
    }

    /**
     * Same steps as queryCustomers, with EntitySets.partValidateSet and MaterialStatus.parseList.
     */
    public List<MaterialStatus> queryPartValidations(DataQuery query, Headers requestHeaders, ld requestOptions) {
        EntityValueList list = j(DataQuery.B0(query).z(EntitySets.partValidateSet),
                requestHeaders, requestOptions).h();
        return MaterialStatus.parseList(list);
    }

    public void getPartValidationsAsync(DataQuery query, Callback<List<MaterialStatus>> callback,
                                  Callback<RuntimeException> onError) {
        c(new NoArgFunction<List<MaterialStatus>>() {

            @Override
            public List<MaterialStatus> call() {
                return getPartValidations(query);
            }
        }, callback, onError, ld.v);
    }

    public List<PlanActualItem> getSalesCses(DataQuery query) {
        return querySalesCses(query, null, null);
    }

    public List<PlanActualItem> querySalesCses(DataQuery query, Headers requestHeaders, ld requestOptions) {
        // Here the h() list goes to PlanActualItem.fromResults instead of a parseList method.
        return PlanActualItem.fromResults(j(DataQuery.B0(query).z(EntitySets.salesCseSet),
                requestHeaders, requestOptions).h());
    }

    public void getSalesCsesAsync(DataQuery query, Callback<List<PlanActualItem>> callback,
                                         Callback<RuntimeException> onError) {
        c(new NoArgFunction<List<PlanActualItem>>() {

            @Override
            public List<PlanActualItem> call() {
                return getSalesCses(query);
            }
        }, callback, onError, ld.v);
    }

    public List<YtdMtdItem> getSalesDpes(DataQuery query) {
        return querySalesDpes(query, null, null);
    }

    public List<YtdMtdItem> querySalesDpes(DataQuery query, Headers requestHeaders, ld requestOptions) {
        // Same pattern with EntitySets.salesDpeSet, converted by YtdMtdItem.fromResults.
        return YtdMtdItem.fromResults(j(DataQuery.B0(query).z(EntitySets.salesDpeSet),
                requestHeaders, requestOptions).h());
    }

    public void getSalesDpesAsync(DataQuery query, Callback<List<YtdMtdItem>> callback,
                                  Callback<RuntimeException> onError) {
        c(new NoArgFunction<List<YtdMtdItem>>() {

            @Override
            public List<YtdMtdItem> call() {
                return getSalesDpes(query);
            }
        }, callback, onError, ld.v);
    }

    @Override
    public xa_2 o() {
        return ServiceConstants.metadata;
    }
}
