package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sap.cloud.mobile.odata.h4_2;
import com.sap.cloud.mobile.odata.json.JsonException;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** JSON text of an OData response: read, written back, and rejected when malformed. */
public class JsonValueTest {

    private static final String RESPONSE = "{\"d\":{\"results\":[{\"__metadata\":{\"uri\":\"S('1')\",\"type\":\"S.T\"},"
        + "\"Name\":\"A\\\"b\\u00e9\",\"Amount\":\"12.50\",\"Date\":\"\\/Date(1700000000000)\\/\","
        + "\"Items\":[1,2.5,-3e2,true,false,null,[]],\"Nested\":{\"k\":[{\"z\":0}]}}],\"__count\":\"1\"}}";

    @Test
    public void responseReadsAndWritesBack() {
        // every member read and written back, in order; what needs no escape is written plain
        assertEquals(RESPONSE.replace("\\u00e9", "\u00e9").replace("\\/", "/"), JsonValue.parse(RESPONSE).toString());
    }

    @Test
    public void utf8ResponseBytesAreDecoded() {
        // through the reader a response is read with; the first char after the x's straddles its 1024-byte buffer
        String json = "{\"Name\":\"" + "x".repeat(1014) + "\u00e9\u20ac\ud83d\ude00\u00fc\"}";
        String text = h4_2.h0(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))).l0();
        assertEquals(json, JsonValue.parse(text).toString());
    }

    @Test
    public void malformedJsonIsRejected() {
        String[][] cases = {
            {"{\"a\":}", "Expected element, found }."},
            {"[1,2", "Expected ',', found (end-of-stream)."},
            {"{\"a\" 1}", "Expected ':', found 1."},
            {"tru", "Expected 'true', found 'tru'."},
            {"\"abc", "Unterminated string."},
            {"01", "Expected number, found '01'."},
            {"{} x", "Expected token start character, found 'x'."},
        };
        for (String[] c : cases) {
            try {
                JsonValue.parse(c[0]);
                fail("no error for " + c[0]);
            } catch (JsonException e) {
                assertEquals(c[0], c[1], e.getMessage());
            }
        }
    }
}
