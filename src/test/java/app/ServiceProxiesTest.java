package app;

import static com.melrivik.digiparts.activity.mis.MisPresenter.where;
import static org.junit.Assert.assertEquals;

import com.melrivik.digiparts.activity.calls.CallPresenter;
import com.melrivik.digiparts.activity.mis.MisPresenter;
import com.sap.cloud.mobile.odata.OnlineODataProvider;
import com.sap.cloud.mobile.odata.dc;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import app.config.ServiceSettings;
import okhttp3.OkHttpClient;
import standin.StandInServer;

/**
 * The service proxies load their services' metadata and bind their handles to it, through the
 * initializer each client hands its provider; against the stand-in, they read the sets the screens
 * read that the screen tests leave out.
 */
public class ServiceProxiesTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ServiceSettings.SERVER, StandInServer.url(server));
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ServiceSettings.SERVER);
        server.stop(0);
    }

    /** The provider a presenter builds for a service URL, with the setting pointing at the stand-in. */
    private static OnlineODataProvider provider(String name, String url) {
        return new OnlineODataProvider(name, ServiceSettings.url(url), new OkHttpClient());
    }

    @Test
    public void eachServiceBindsTheSetsItsScreensRead() {
        app.lov.LovBootstrap.initialize(app.entity.LovSchema.store);
        assertEquals("ZprismweekSet", app.entity.LovService.prismweekSet.getName());
        app.odata.model.ServiceRegistry.register(app.odata.entities.EntityMetadata.model);
        assertEquals("zloginrole_lcvSet", app.odata.entities.LovService.loginRoleSet.getName());
        app.odata.init.ODataServiceBinder.initialize(app.coupon.ServiceModel.serviceModelInstance);
        assertEquals("ZleavesaveSet", app.coupon.RetailService.zLeaveSaveSet.getName());
        app.odata2.ModelBootstrap.initialize(app.belrara.model.ServiceConfig.store);
        assertEquals("ZbeatplanSet", app.belrara.model.ServiceConfig.EntitySets.belraRaSet.getName());
        app.odata.init2.ServiceInitializer.initialize(app.customer.ServiceProvider.service);
        assertEquals("z3mnthcustdetSet", app.customer.ServiceProvider.EntitySets.customerDetailSet.getName());
        app.odata.model2.ServiceInitializer.initialize(app.dcr.odata.ServiceRegistry.service);
        assertEquals("zleaveSet", app.dcr.odata.ServiceRegistry.EntitySets.leaveSet.getName());
        app.odata.metadata3.ServiceInitializer.initialize(app.odata.model3.ServiceRegistry.service);
        assertEquals("zpartstockSet", app.odata.model3.ServiceRegistry.PartStockSetHolder.partStockSet.getName());
        app.odata.metadata.ServiceInitializer.initialize(app.model.ServiceRegistry.session);
        assertEquals("OTabOutputSet", app.model.ServiceRegistry.EntitySets.tabOutputSet.getName());
        app.odata.bootstrap.ServiceBootstrap.initialize(app.melnetor.ServiceConstants.context);
        assertEquals("ZPlansaveSet", app.melnetor.ServiceConstants.EntitySets.planSaveSet.getName());
        app.metadata.ServiceInitializer.initialize(parts.PartsConstants.session);
        assertEquals("ZPartloyaltySet", parts.PartsService.loyaltySet.getName());
        assertEquals("Matnr", parts.PartLoyalty.matnr.getName());
        app.metadata2.ServiceInitializer.initialize(recommendation.ServiceConfig.settings);
        assertEquals("ZWorkshopSet", recommendation.ServiceConfig.EntitySets.workshopSet.getName());
        app.odata.metadata2.ServiceBootstrap.initialize(app.odata.metadata2.ServiceProvider.service);
        assertEquals("TFinalSet", app.coupon.model.ODataModel.EntitySets.finalSet.getName());
    }

    @Test
    public void entitiesOnceBoundToAnotherTypeTakeTheTypeOfTheSetTheyAreReadFrom() {
        app.odata.init.ODataServiceBinder.initialize(app.coupon.ServiceModel.serviceModelInstance);
        assertEquals("ZMechPoint", new app.coupon.CseRedemptionTarget(false).p1().P());
        assertEquals("ZOrderstatus", new app.coupon.CustomerContact(false).p1().P());
        assertEquals("ZPLoyality", new app.coupon.MaterialPoints(false).p1().P());
        assertEquals("ZMechPoint", app.coupon.ServiceModel.EntitySets.zMechPointSet.q().P());
    }

    @Test
    public void loginRoleIsReadByTheKeyItsServiceDeclares() {
        app.odata.model.ServiceRegistry.register(app.odata.entities.EntityMetadata.model);
        List<String> keys = new ArrayList<>();
        for (dc key : app.odata.entities.EntityMetadata.QualifiedEntitySets.loginRoleRef.R0()) {
            keys.add(key.getName());
        }
        assertEquals(Arrays.asList("IAppVersion", "IImei", "ILoginId"), keys);
    }

    @Test
    public void setsTheReportsReadOnRequestAreFetchedIntoTypedEntities() {
        app.coupon.RetailService mis = new app.coupon.RetailService(provider("RetailService", MisPresenter.MIS_URL));
        assertEquals(40, mis.fetchCouponEntities(where(app.coupon.CouponEntity.iCse, "M6002", app.coupon.CouponEntity.iFlag, "Y")).get(0).getCouponCount());
        assertEquals("Patel Motors", mis.fetchCustomerDetails(where(app.coupon.CustomerDetail.icustno, "0000100102")).get(0).getCustName());
        assertEquals("P2003", mis.fetchPartStocks(where(app.coupon.PartStock.filterCustno, "C1002", app.coupon.PartStock.filterValqty, "Q")).get(0).getPartNo());
        assertEquals("H101", mis.fetchCustomerHubs(where(app.coupon.CustomerHub.customerHubIdProperty, "")).get(0).getHubId());
        app.melnetor.MelnetorService melnetor = new app.melnetor.MelnetorService(provider("MelnetorService", CallPresenter.MELNETOR_URL));
        assertEquals("Brakes", melnetor.getSalesDpes(where(app.melnetor.YtdMtdItem.iSapCodeProperty, "100101")).get(0).getPgName());
        app.service.RetailerService retailer = new app.service.RetailerService(provider("RetailerService", MisPresenter.RETAILER_URL));
        assertEquals("Singh Spares", retailer.getCustomers(where(app.service.RetailerShop.iColumn, "MTD_INACTIVE")).get(0).getShopName());
        assertEquals("MTD", retailer.getSales(where(app.service.SaleRecord.iSapcode, "100101")).get(0).getSaleType());
        parts.PartsService partsService = new parts.PartsService(provider("PartsService", MisPresenter.PARTS_URL));
        assertEquals("P2101", partsService.getAlternates(where(parts.AlternatePart.iPartno, "")).get(0).getAltMatnr());
        assertEquals("Brake pad set", partsService.getFg(where(parts.FgPart.iPartno, "")).get(0).getMaktx());
        assertEquals("P2001", partsService.getDigibs(where()).get(0).getMatnr());
    }
}
