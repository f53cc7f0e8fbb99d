package app.json;

/** Token for the JSON array end ']' symbol. */
class ArrayEndToken extends JsonToken {
    private ArrayEndToken() {
    }

    @Override
    public String toString() {
        return "]";
    }

    @Override
    public int typeCode() {
        return 7;
    }

    public static final JsonToken INSTANCE = new ArrayEndToken();
}
