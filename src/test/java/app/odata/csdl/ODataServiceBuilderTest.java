package app.odata.csdl;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.cloud.mobile.odata.csdl.CsdlException;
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
