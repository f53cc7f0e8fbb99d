package app.melnetor;

import app.odata.bootstrap.MelneTorMetadata;
import app.odata.bootstrap.ServiceBootstrap;
import app.odata.csdl.CsdlContext;
import app.melnetor.ServiceConstants.EntitySets;

import batch.Headers2;

import com.sap.cloud.mobile.odata.core.c_2;
import com.sap.cloud.mobile.odata.core.m0_2;
import com.sap.cloud.mobile.odata.lc;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z5_2;

import java.util.List;

/**
 * Client for the ZDP_MELNETOR_SRV service.
 */
public class MelnetorService extends y5_2 {
    /**
     * These are looked up from MelneTorMetadata.model by the same names as
     * ServiceConstants.EntitySets. The query methods below use the EntitySets fields, not these.
     */
    public static volatile o7_2 planSet;
    public static volatile o7_2 returnSet;
    public static volatile o7_2 customerSet;
    public static volatile o7_2 partValidateSet;
    public static volatile o7_2 planSaveSet;
    public static volatile o7_2 salesCseSet;
    public static volatile o7_2 salesDpeSet;

    static {
        // The strings must match the entity set names in the metadata exactly, case and
        // underscores included.
        CsdlContext model = MelneTorMetadata.model;
        planSet = model.getEntitySet("TPlanSet");
        returnSet = model.getEntitySet("TReturnSet");
        customerSet = model.getEntitySet("ZPGCustomerSet");
        partValidateSet = model.getEntitySet("ZPart_ValidateSet");
        planSaveSet = model.getEntitySet("ZPlansaveSet");
        salesCseSet = model.getEntitySet("ZSales_CSESet");
        salesDpeSet = model.getEntitySet("ZSales_DPESet");
    }

    public MelnetorService(z5_2 metadataProvider) {
        super(metadataProvider);
        // Reading ServiceConstants.context initializes ServiceConstants, so the factories are
        // registered and the model validated before h receives it.
        metadataProvider.h(ServiceConstants.context);
        lc.b(metadataProvider, null);
        lc.c(metadataProvider, 134361345);
        // initializeClient is static and uses only the provider passed in, so the lambda does not
        // capture the half-built service.
        lc.e(metadataProvider, () -> initializeClient(metadataProvider));
    }

    private static void initializeClient(z5_2 metadataProvider) {
        ServiceBootstrap.initialize(metadataProvider.c());
    }

    /**
     * Blocking call with no extra headers or request options.
     */
    public List<ShopInfo> getCustomers(u5_2 query) {
        return queryCustomers(query, null, null);
    }

    /**
     * The entity set comes from ServiceConstants.EntitySets, whose static block runs on first use.
     */
    public List<ShopInfo> queryCustomers(u5_2 query, Headers2 requestHeaders, ld requestOptions) {
        w7_2 list = j(u5_2.B0(query).z(EntitySets.customerSet),
                requestHeaders, requestOptions).h();
        return ShopInfo.parseList(list);
    }

    /**
     * Same query as getCustomers, handed to c with both callbacks. The other Async methods follow
     * this shape.
     */
    public void getCustomersAsync(u5_2 query, c_2<List<ShopInfo>> callback,
                                  c_2<RuntimeException> onError) {
        c(new m0_2<List<ShopInfo>>() {

            @Override
            public List<ShopInfo> call() {
                return getCustomers(query);
            }
        }, callback, onError, ld.v);
    }

    public List<MaterialStatus> getPartValidations(u5_2 query) {
        return queryPartValidations(query, null, null);
    }

    public List<MaterialStatus> queryPartValidations(u5_2 query, Headers2 requestHeaders, ld requestOptions) {
        w7_2 list = j(u5_2.B0(query).z(EntitySets.partValidateSet),
                requestHeaders, requestOptions).h();
        return MaterialStatus.parseList(list);
    }

    public void getPartValidationsAsync(u5_2 query, c_2<List<MaterialStatus>> callback,
                                  c_2<RuntimeException> onError) {
        c(new m0_2<List<MaterialStatus>>() {

            @Override
            public List<MaterialStatus> call() {
                return getPartValidations(query);
            }
        }, callback, onError, ld.v);
    }

    public List<PlanActualItem> getSalesCses(u5_2 query) {
        return querySalesCses(query, null, null);
    }

    public List<PlanActualItem> querySalesCses(u5_2 query, Headers2 requestHeaders, ld requestOptions) {
        return PlanActualItem.fromResults(j(u5_2.B0(query).z(EntitySets.salesCseSet),
                requestHeaders, requestOptions).h());
    }

    public void getSalesCsesAsync(u5_2 query, c_2<List<PlanActualItem>> callback,
                                         c_2<RuntimeException> onError) {
        c(new m0_2<List<PlanActualItem>>() {

            @Override
            public List<PlanActualItem> call() {
                return getSalesCses(query);
            }
        }, callback, onError, ld.v);
    }

    public List<YtdMtdItem> getSalesDpes(u5_2 query) {
        return querySalesDpes(query, null, null);
    }

    public List<YtdMtdItem> querySalesDpes(u5_2 query, Headers2 requestHeaders, ld requestOptions) {
        return YtdMtdItem.fromResults(j(u5_2.B0(query).z(EntitySets.salesDpeSet),
                requestHeaders, requestOptions).h());
    }

    public void getSalesDpesAsync(u5_2 query, c_2<List<YtdMtdItem>> callback,
                                  c_2<RuntimeException> onError) {
        c(new m0_2<List<YtdMtdItem>>() {

            @Override
            public List<YtdMtdItem> call() {
                return getSalesDpes(query);
            }
        }, callback, onError, ld.v);
    }

    /**
     * Every service instance returns the one static metadata object from ServiceConstants.
     */
    @Override
    public xa_2 o() {
        return ServiceConstants.metadata;
    }
}
