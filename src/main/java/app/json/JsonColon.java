/*
 * One shared colon token with type code 4; the private constructor permits no other instances.
 */
package app.json;

/** The token ':'. */
class JsonColon extends JsonToken {

    public static final JsonToken INSTANCE = new JsonColon();

    private JsonColon() {
    }

    @Override
    public int typeCode() {
        return 4;
    }

    @Override
    public String toString() {
        return ":";
    }
}
