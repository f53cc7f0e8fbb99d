package app.coupon.model;

import app.odata.metadata2.ServiceBootstrap;
import app.odata.metadata2.ServiceProvider;

import com.sap.cloud.mobile.odata.lc;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z5_2;

/**
    Client for the ZDBM_DCR_LCV_SRV_01 OData service.
*/
public class CouponDataService extends y5_2 {

    /**
     * These lookups run against ServiceProvider.service when this class loads. They use the same
     * names as ODataModel.EntitySets, and each name must match the service metadata exactly.
     */
    public static volatile o7_2 baddressSet = ServiceProvider.service.getEntitySet("TBaddressSet");
    public static volatile o7_2 codeSet = ServiceProvider.service.getEntitySet("TCodeSet");
    public static volatile o7_2 couponItemSet = ServiceProvider.service.getEntitySet("TCouponItemSet");
    public static volatile o7_2 finalSet = ServiceProvider.service.getEntitySet("TFinalSet");
    public static volatile o7_2 issueSet = ServiceProvider.service.getEntitySet("TIssueSet");
    public static volatile o7_2 itemSet = ServiceProvider.service.getEntitySet("TItemSet");
    public static volatile o7_2 partSet = ServiceProvider.service.getEntitySet("TPartSet");
    public static volatile o7_2 returnSet = ServiceProvider.service.getEntitySet("TReturnSet");
    public static volatile o7_2 saddressSet = ServiceProvider.service.getEntitySet("TSaddressSet");

    /**
     * Every client returns the same single metadata instance held by ODataModel.
     */
    @Override
    public xa_2 o() {
        return ODataModel.metadata;
    }

    public CouponDataService(z5_2 storeHolder) {
        super(storeHolder);

        // Reading ODataModel.context here initializes ODataModel on first use, which runs
        // createContext.
        storeHolder.h(ODataModel.context);
        lc.b(storeHolder, null);
        lc.c(storeHolder, 134361345);
        // The callback captures only storeHolder and hands its c() result to
        // ServiceBootstrap.initialize.
        lc.e(storeHolder, () -> initModel(storeHolder));
    }

    private static void initModel(z5_2 tempProvider) {
        ServiceBootstrap.initialize(tempProvider.c());
    }
}
