package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melrivik.digiparts.activity.mis.MisPresenter;
import com.sap.cloud.mobile.odata.DataServiceException;
import com.sap.cloud.mobile.odata.OnlineODataProvider;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.j5_2;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.qc;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v9_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;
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
 * The retailer service's summary set through the SDK: its query URL, its entities read from JSON,
 * and, over the online provider against the stand-in on loopback, a query, a create and an error.
 */
public class RetailerServiceTest {

    private static HttpServer server;
    private static RetailerService service;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ServiceSettings.SERVER, StandInServer.url(server));
        service = new RetailerService(new OnlineODataProvider("RetailerService",
                ServiceSettings.url(MisPresenter.RETAILER_URL), new OkHttpClient()));
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ServiceSettings.SERVER);
        server.stop(0);
    }

    private static List<Integer> cdbs(List<ActivitySummary> summaries) {
        List<Integer> out = new ArrayList<>();
        for (ActivitySummary summary : summaries) {
            out.add(summary.getCdb());
        }
        return out;
    }

    @Test
    public void summaryQueryCarriesTheFilterBuiltFromTheProperty() {
        // What querySummaries does with a caller's query: keep it, apply the summary set.
        u5_2 query = u5_2.B0(new u5_2().v(ActivitySummary.iSrpid.e0("S1"))).z(RetailerConstants.EntitySets.summarySet);
        assertEquals("ZSummarySet?$filter=(ISrpid%20eq%20'S1')", qc.b(query, j5_2.g()));
    }

    // What ActivitySummary.CREATOR does with the text a parcel holds.
    private static ActivitySummary fromParcelText(String json) {
        z9_2 provider = z9_2.g(RetailerConstants.metadata);
        y5_2 service = new RetailerService(provider);
        u5_2 query = n8_2.B1(json);
        query.R0(RetailerConstants.EntitySets.summarySet);
        query.S0(RetailerConstants.EntityTypes.summaryType);
        return (ActivitySummary) service.i(query).l();
    }

    @Test
    public void summaryReadFromJsonTextHasTheServedValuesAndSurvivesAParcel() {
        String json = "{\"ISrpid\":\"S1\",\"Cdb\":12,\"MtdActive\":3,\"MtdInactive\":4,\"YtdActive\":30,"
                + "\"YtdInactive\":40,\"Type\":\"S\",\"Message\":\"ok\"}";
        ActivitySummary summary = fromParcelText(json);
        assertEquals(12, summary.getCdb());
        assertEquals(3, summary.getMtdActive());
        assertEquals(40, summary.getYtdInactive());
        assertEquals("ok", summary.getMessage());
        // writeToParcel writes ef.b(this, 32); CREATOR reads it back.
        ActivitySummary copy = fromParcelText(ef.b(summary, 32));
        assertEquals(30, copy.getYtdActive());
        assertEquals("S", copy.getType());
    }

    @Test
    public void summariesAreFetchedFromTheServerByTheFilterTheProxySends() {
        List<ActivitySummary> found = service.getSummaries(
                new u5_2().v(ActivitySummary.iSrpid.e0("S1").W(ActivitySummary.type.e0("S"))));
        assertEquals(Arrays.asList(10, 20, 30), cdbs(found));
        assertEquals(20, found.get(1).getMtdInactive());
        assertEquals("S", found.get(2).getType());
        assertEquals(0, service.getSummaries(new u5_2().v(ActivitySummary.type.e0("E"))).size());
    }

    @Test
    public void createdSummaryIsPostedAndTakesTheServersAnswer() {
        ActivitySummary summary = new ActivitySummary(false);
        summary.L0(ActivitySummary.cdb, v9_2.d0(99));
        summary.L0(ActivitySummary.type, ze.d0("N"));
        service.E(summary);
        assertEquals("ZSummarySet(99)", summary.l1());
        assertEquals("ZSummary 99 saved", summary.getMessage());
        assertEquals(Arrays.asList(99), cdbs(service.getSummaries(new u5_2().v(ActivitySummary.type.e0("N")))));
    }

    @Test
    public void errorAnswerOfTheServerIsThrownWithItsMessage() {
        try {
            service.getSummaries(new u5_2().v(RetailerShop.iColumn.e0("S")));
            fail();
        } catch (DataServiceException e) {
            assertEquals(400, e.getStatusCode());
            assertEquals("Property 'IColumn' not found in type ZSummary", e.getErrorResponse().c());
        }
    }
}
