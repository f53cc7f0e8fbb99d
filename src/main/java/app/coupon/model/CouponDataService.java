/*
 * Subclasses DataService so that every instance is tied to the shared ODataModel.context and
 * metadata. The constructor passes the provider to the base class and then configures it through
 * ProviderSetup. The last setup step registers a callback that calls initModel on that same
 * provider. The static EntitySet fields repeat the lookups in ODataModel.EntitySets but are
 * resolved separately.
 */
package app.coupon.model;

import app.odata.metadata2.ServiceBootstrap;
import app.odata.metadata2.ServiceProvider;

import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;

/**
    Client for the ZDBM_DCR_LCV_SRV_01 OData service.
*/
public class CouponDataService extends DataService {

    /**
     * Uses the same names as ODataModel.EntitySets but holds separate fields; the entity classes'
     * createFromParcel methods use the ODataModel ones.
     */
    public static volatile EntitySet baddressSet = ServiceProvider.service.getEntitySet("TBaddressSet");
    public static volatile EntitySet codeSet = ServiceProvider.service.getEntitySet("TCodeSet");
    public static volatile EntitySet couponItemSet = ServiceProvider.service.getEntitySet("TCouponItemSet");
    public static volatile EntitySet finalSet = ServiceProvider.service.getEntitySet("TFinalSet");
    public static volatile EntitySet issueSet = ServiceProvider.service.getEntitySet("TIssueSet");
    public static volatile EntitySet itemSet = ServiceProvider.service.getEntitySet("TItemSet");
    public static volatile EntitySet partSet = ServiceProvider.service.getEntitySet("TPartSet");
    public static volatile EntitySet returnSet = ServiceProvider.service.getEntitySet("TReturnSet");
    public static volatile EntitySet saddressSet = ServiceProvider.service.getEntitySet("TSaddressSet");

    @Override
    public xa_2 o() {
        // Every instance returns the one static ODataModel.metadata object, so all services share
        // it.
        return ODataModel.metadata;
    }

    public CouponDataService(DataServiceProvider storeHolder) {
        super(storeHolder);

        // Reading ODataModel.context here triggers ODataModel's static setup, including
        // ODataBootstrap.registerAll, if that setup has not run yet.
        storeHolder.h(ODataModel.context);
        ProviderSetup.b(storeHolder, null);
        ProviderSetup.c(storeHolder, 134361345);
        // The lambda captures storeHolder, so initModel later works on the same provider that was
        // passed to this constructor.
        ProviderSetup.e(storeHolder, () -> initModel(storeHolder));
    }

    private static void initModel(DataServiceProvider tempProvider) {
        ServiceBootstrap.initialize(tempProvider.c());
    }
}
