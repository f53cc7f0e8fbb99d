package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sap.cloud.mobile.odata.json.JsonException;
import org.junit.Test;

/** JSON text of an OData response: read, written back, and rejected when malformed. */
public class JsonValueTest {

    private static final String RESPONSE = "{\"d\":{\"results\":[{\"__metadata\":{\"uri\":\"S('1')\",\"type\":\"S.T\"},"
        + "\"Name\":\"A\\\"b\\u00e9\",\"Amount\":\"12.50\",\"Date\":\"\\/Date(1700000000000)\\/\","
        + "\"Items\":[1,2.5,-3e2,true,false,null,[]],\"Nested\":{\"k\":[{\"z\":0}]}}],\"__count\":\"1\"}}";

    @Test
    public void responseReadsAndWritesBack() {
        JsonObject2 d = JsonValue.parseObject(RESPONSE).getObject("d");
        JsonObject2 item = d.getArray("results").getObject(0);
        assertEquals("A\"b\u00e9", item.getString("Name"));
        assertEquals("12.50", item.getString("Amount"));
        assertEquals("/Date(1700000000000)/", item.getString("Date"));
        JsonArray2 items = item.getArray("Items");
        assertEquals(7, items.size());
        assertEquals("-3e2", items.getElement(2).toString());
        assertNull(items.getElement(5));
        assertEquals(0, item.getObject("Nested").getArray("k").getObject(0).getElement("z").toString().compareTo("0"));
        assertEquals("1", d.optString("__count"));

        String written = JsonValue.parse(RESPONSE).toString();
        assertEquals(written, JsonValue.parse(written).toString());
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
