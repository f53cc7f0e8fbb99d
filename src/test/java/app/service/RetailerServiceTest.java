package app.service;

import static org.junit.Assert.assertEquals;

import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.j5_2;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.qc;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;

import org.junit.Test;

/**
 * The retailer service's summary set through the SDK: its query URL and its entities read from JSON.
 */
public class RetailerServiceTest {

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
}
