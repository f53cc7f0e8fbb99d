/*
 * Token holding the text of a JSON string. toElement wraps it in a non-raw JsonString, and
 * toString writes that element through JsonWriter.writeString.
 */
package app.json;

/** A string token of the JSON text. */
public class JsonStringToken extends JsonToken {

    public static final JsonStringToken EMPTY = new JsonStringToken("");

    private final String value;

    public JsonStringToken(String value) {
        this.value = value;
    }

    public static JsonStringToken of(String value) {
        return new JsonStringToken(value);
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
        // Each call builds a new JsonString and a new writer.
        return toElement().toString();
    }
}
