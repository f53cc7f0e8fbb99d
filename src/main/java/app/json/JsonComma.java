/*
 * One shared comma token with type code 5; the private constructor permits no other instances.
 */
package app.json;

/** The token ','. */
class JsonComma extends JsonToken {

    public static final JsonToken INSTANCE = new JsonComma();

    private JsonComma() {
    }

    @Override
    public int typeCode() {
        return 5;
    }

    @Override
    public String toString() {
        return ",";
    }
}
