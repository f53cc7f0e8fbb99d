package app.json;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.json.JsonException;

/**
 * A JSON value. getKind tells the kind: 1 boolean, 2 number, 3 string, 4 array, 5 object; JSON null
 * is held as null.
 */
public abstract class JsonValue {

    public abstract int getKind();

    /** Parses a JSON text into a value; objects keep the order of their members. */
    public static JsonValue parse(String text) {
        JsonParser parser = JsonParser.fromInput(CharStream.i0(text), true);
        JsonValue value = parser.parseValue();
        if (!parser.isNextToken(10)) {
            throw JsonException.l("Unexpected text after the JSON value.");
        }
        return value;
    }

    public static JsonValue ofText(String text) {
        return parse(text);
    }

    public static JsonValue parseText(String text) {
        return parse(text);
    }

    public static JsonValue parseContent(String text) {
        return parse(text);
    }

    /** Parses the text, or keeps it as a string value when it is not JSON. */
    public static JsonValue parseLenient(String text) {
        try {
            return parse(text);
        } catch (JsonException e) {
            return JsonString.of(text);
        }
    }

    public static JsonObject parseObject(String text) {
        return JsonObject.asObject(parse(text));
    }

    public static JsonArray toArray(JsonValue value) {
        return JsonArray.asArray(value);
    }
}
