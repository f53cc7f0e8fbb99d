package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;
import app.odata2.ServiceMetadata;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.json.JsonException;
import com.sap.cloud.mobile.odata.q3_2;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * OData JSON responses of a version 2 service: their UTF-8 bytes are read whole, a value that is not
 * of its type is refused.
 */
public class JsonValueConverterTest {

    private static DataContext context() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        builder.setStrict(false);
        builder.setOptions(134361345);
        CsdlContext csdl = builder.parse(ServiceMetadata.metadataTemplate, "ZDBM_BP_DETAIL_SRV");
        return new DataContext(csdl).U(200);
    }

    @Test
    public void utf8ResponseBytesAreDecoded() {
        // through the reader a response is read with (the first commit's Utf8InputStreamReader, built as j4_2);
        // the first char after the x's straddles its 1024-byte buffer
        String json = "{\"Name\":\"" + "x".repeat(1014) + "\u00e9\u20ac\ud83d\ude00\u00fc\"}";
        String text = CharStream.h0(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))).l0();
        assertEquals(json, JsonValue.parse(text).toString());
    }

    @Test
    public void aValueNotOfItsTypeIsRejected() {
        DataContext ctx = context();
        try {
            JsonValueConverter.parseValue(JsonString.of("12x"), q3_2.g, ctx);
            fail();
        } catch (JsonException e) {
            assertEquals("Cannot parse value '\"12x\"' as type 'Edm.Decimal'.", e.getMessage());
        }
    }
}
