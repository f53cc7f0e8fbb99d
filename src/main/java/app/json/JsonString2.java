package app.json;

/** A string token of the JSON text. */
public class JsonString2 extends JsonToken {

    public static final JsonString2 EMPTY = new JsonString2("");

    private final String value;

    public JsonString2(String value) {
        this.value = value;
    }

    public static JsonString2 of(String value) {
        return new JsonString2(value);
    }

    @Override
    public int typeCode() {
        return 3;
    }

    public final String getValue() {
        return value;
    }

    @Override
    JsonValue toElement() {
        return JsonString.of(value);
    }

    @Override
    public String toString() {
        return toElement().toString();
    }
}
