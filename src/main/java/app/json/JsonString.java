package app.json;

/** A JSON string value, or a piece of raw JSON text written as it is. */
public class JsonString extends JsonValue {

    private String value = "";
    private boolean raw = false;

    JsonString() {
    }

    public static JsonString of(String value) {
        JsonString result = new JsonString();
        result.value = value;
        return result;
    }

    /** Raw JSON text, written unchanged. */
    public static JsonString fromText(String text) {
        JsonString result = of(text);
        result.raw = true;
        return result;
    }

    @Override
    public int getKind() {
        return 3;
    }

    public String getValue() {
        return value;
    }

    /** Raw text, and the literals that write their own text (JsonRegexString). */
    public boolean isRaw() {
        return raw || isString();
    }

    boolean isString() {
        return false;
    }

    String toRegexLiteral() {
        return getValue();
    }

    @Override
    public String toString() {
        if (isRaw()) {
            return getValue();
        }
        JsonWriter writer = JsonWriter.create();
        writer.writeString(getValue());
        return writer.toString();
    }
}
