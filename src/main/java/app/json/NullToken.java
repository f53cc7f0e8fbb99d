/*
 * Shared token for the JSON literal null, with type code 0, which parseValue turns into a Java
 * null.
 */
package app.json;

/** Token for the JSON "null" symbol. */
class NullToken extends JsonToken {
    private NullToken() {
    }

    @Override
    public String toString() {
        return "null";
    }

    @Override
    public int typeCode() {
        return 0;
    }

    public static final JsonToken INSTANCE = new NullToken();
}
