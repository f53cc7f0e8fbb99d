package app;

import static com.melrivik.digiparts.activity.mis.MisPresenter.where;
import static org.junit.Assert.assertEquals;

import com.melrivik.digiparts.activity.mis.MisPresenter;
import com.sap.cloud.mobile.odata.OnlineODataProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import app.config.ServiceSettings;
import okhttp3.OkHttpClient;
import standin.StandInServer;

/** Against the stand-in, the service proxies read the sets the screens read that the screen tests leave out. */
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
    public void setsTheReportsReadOnRequestAreFetchedIntoTypedEntities() {
        app.coupon.RetailService mis = new app.coupon.RetailService(provider("RetailService", MisPresenter.MIS_URL));
        assertEquals(6, mis.fetchCouponEntities(where(app.coupon.CouponEntity.iCse, "M6002", app.coupon.CouponEntity.iFlag, "Y")).get(0).getCouponCount());
        assertEquals("Patel Motors", mis.fetchCustomerDetails(where(app.coupon.CustomerDetail.icustno, "0000100102")).get(0).getCustName());
        assertEquals("P2003", mis.fetchPartStocks(where(app.coupon.PartStock.filterCustno, "C1002", app.coupon.PartStock.filterValqty, "Q")).get(0).getPartNo());
        assertEquals("H101", mis.fetchCustomerHubs(where(app.coupon.CustomerHub.customerHubIdProperty, "")).get(0).getHubId());
        app.service.RetailerService retailer = new app.service.RetailerService(provider("RetailerService", MisPresenter.RETAILER_URL));
        assertEquals("Singh Spares", retailer.getCustomers(where(app.service.RetailerShop.iColumn, "MTD_INACTIVE")).get(0).getShopName());
        assertEquals("MTD", retailer.getSales(where(app.service.SaleRecord.iSapcode, "100101")).get(0).getSaleType());
    }
}
