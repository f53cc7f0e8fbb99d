package app.json;

import static org.junit.Assert.assertEquals;

import com.sap.cloud.mobile.odata.h4_2;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The UTF-8 reader an OData response is read with (the first commit's Utf8InputStreamReader, built as j4_2). */
public class JsonValueTest {

    @Test
    public void utf8ResponseBytesAreDecoded() {
        // through the reader a response is read with; the first char after the x's straddles its 1024-byte buffer
        String json = "{\"Name\":\"" + "x".repeat(1014) + "\u00e9\u20ac\ud83d\ude00\u00fc\"}";
        String text = h4_2.h0(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))).l0();
        assertEquals(json, JsonValue.parse(text).toString());
    }
}
