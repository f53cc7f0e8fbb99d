package app.odata.csdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.odata2.ServiceMetadata;
import com.sap.cloud.mobile.odata.csdl.CsdlException;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.q3_2;
import com.sap.cloud.mobile.odata.s7_2;
import org.junit.Test;

/** The CSDL text of a service read into a context, as the service classes build theirs. */
public class ODataServiceBuilderTest {

    private static CsdlContext parse(String text, String name, boolean strict) {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        builder.setStrict(strict);
        builder.setOptions(134361345);
        return builder.parse(text, name);
    }

    private static String error(String text) {
        try {
            parse(text, "S", true);
        } catch (CsdlException e) {
            return e.getMessage();
        }
        fail("no error for " + text);
        return null;
    }

    @Test
    public void detailServiceYieldsItsTypesPropertiesAndSets() {
        CsdlContext context = parse(ServiceMetadata.metadataTemplate, "ZDBM_BP_DETAIL_SRV", false);
        s7_2 search = context.getEntityType("ZDBM_BP_DETAIL_SRV.Zcustdatasearch");
        dc city = search.T("ICity");
        assertSame(q3_2.I, city.g1());
        assertTrue(!city.u1());
        assertEquals(1, search.R0().d0());
        o7_2 set = context.getEntitySet("ZcustdatasearchSet");
        assertSame(search, set.q());
        assertEquals(5, context.getEntitySets().size());
    }

    @Test
    public void malformedCsdlIsRejected() {
        String head = "<edmx:Edmx xmlns:edmx=\"e\">";
        assertTrue(error(head + "</edmx:Edmx>").contains("Missing edmx:DataServices"));
        assertTrue(error(head + "<edmx:DataServices><Schema Namespace=\"S\"><EntityContainer Name=\"C\">"
            + "<EntitySet Name=\"XSet\" EntityType=\"S.X\"/></EntityContainer></Schema></edmx:DataServices></edmx:Edmx>")
            .contains("Undefined entity type 'S.X'"));
        assertTrue(error(head + "<edmx:DataServices><Schema Namespace=\"S\"><EntityType Name=\"X\">"
            + "<Property Name=\"P\" Type=\"Edm.Nothing\"/></EntityType></Schema></edmx:DataServices></edmx:Edmx>")
            .contains("Unknown property type 'Edm.Nothing'"));
    }
}
