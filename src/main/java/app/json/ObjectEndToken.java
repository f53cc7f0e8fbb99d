package app.json;

/** Token for the JSON object end '}' symbol. */
class ObjectEndToken extends JsonToken {
    private ObjectEndToken() {
    }

    @Override
    public String toString() {
        return "}";
    }

    @Override
    public int typeCode() {
        return 9;
    }

    public static final JsonToken INSTANCE = new ObjectEndToken();
}
