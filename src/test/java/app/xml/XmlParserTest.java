package app.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.odata2.ServiceMetadata;
import com.sap.cloud.mobile.odata.h4_2;
import com.sap.cloud.mobile.odata.xml.XmlException;
import org.junit.Test;

/** The XML reader under the CSDL parser: the xmlc compressed form of the service texts, and its errors. */
public class XmlParserTest {

    private static XmlDocument parse(String text) {
        XmlParser.ParserOptions options = new XmlParser.ParserOptions();
        options.setNamespaceAware(true);
        return XmlParser.parseDocumentWithOptions(h4_2.i0(text), false, options);
    }

    private static String error(String text) {
        try {
            parse(text);
        } catch (XmlException e) {
            return e.getMessage();
        }
        fail("no error for " + text);
        return null;
    }

    @Test
    public void csdlTextOfTheDetailServiceExpandsToItsSchema() {
        XmlElement root = parse(ServiceMetadata.metadataTemplate).getRootElement();
        assertEquals("edmx:Edmx", root.getQualifiedName());
        XmlElement schema = root.getRequiredChildElement("DataServices").getRequiredChildElement("Schema");
        assertEquals("ZDBM_BP_DETAIL_SRV", schema.getAttribute("Namespace"));

        XmlElementList types = schema.getChildElementsByName("EntityType");
        assertEquals(5, types.d0());
        XmlElement search = types.getElementAt(0);
        assertEquals("Zcustdatasearch", search.getAttribute("Name"));
        XmlElement city = search.getChildElementsByName("Property").getElementAt(0);
        assertEquals("ICity", city.getAttribute("Name"));
        assertEquals("Edm.String", city.getAttribute("Type"));
        assertEquals("40", city.getAttribute("MaxLength"));
        assertEquals("false", city.getAttribute("Nullable"));

        XmlElementList sets = schema.getRequiredChildElement("EntityContainer").getChildElementsByName("EntitySet");
        assertEquals(5, sets.d0());
        assertEquals("ZcustdatasearchSet", sets.getElementAt(0).getAttribute("Name"));
        assertEquals("ZDBM_BP_DETAIL_SRV.Zcustdatasearch", sets.getElementAt(0).getAttribute("EntityType"));
    }

    @Test
    public void malformedTextIsRejectedWithItsLine() {
        assertEquals("xml:2 End tag </a> does not match start tag <b>.", error("<a>\n<b></a>"));
        assertTrue(error("<?xmlc base=\"36\"?>\n<_0/>").contains("Undefined compression identifier _0."));
        assertTrue(error("<?xmlc base=\"40\"?><a/>").contains("Invalid xmlc base=\"40\""));
    }
}
