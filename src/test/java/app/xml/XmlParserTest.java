package app.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.cloud.mobile.odata.h4_2;
import com.sap.cloud.mobile.odata.xml.XmlException;
import org.junit.Test;

/** The XML reader under the CSDL parser: its errors, in plain and xmlc compressed text. */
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
    public void malformedTextIsRejectedWithItsLine() {
        assertEquals("xml:2 End tag </a> does not match start tag <b>.", error("<a>\n<b></a>"));
        assertTrue(error("<?xmlc base=\"36\"?>\n<_0/>").contains("Undefined compression identifier _0."));
        assertTrue(error("<?xmlc base=\"40\"?><a/>").contains("Invalid xmlc base=\"40\""));
    }
}
