package app.service;

import static org.junit.Assert.assertEquals;

import com.sap.cloud.mobile.odata.j5_2;
import com.sap.cloud.mobile.odata.qc;
import com.sap.cloud.mobile.odata.u5_2;

import org.junit.Test;

/** The retailer service's summary set through the SDK: its query URL. */
public class RetailerServiceTest {

    @Test
    public void summaryQueryCarriesTheFilterBuiltFromTheProperty() {
        // What querySummaries does with a caller's query: keep it, apply the summary set.
        u5_2 query = u5_2.B0(new u5_2().v(ActivitySummary.iSrpid.e0("S1"))).z(RetailerConstants.EntitySets.summarySet);
        assertEquals("ZSummarySet?$filter=(ISrpid%20eq%20'S1')", qc.b(query, j5_2.g()));
    }
}
