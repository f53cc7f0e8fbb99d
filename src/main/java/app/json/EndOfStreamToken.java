/*
 * Shared token for the end of the input; it reports type code 10 and prints as a readable marker.
 */
package app.json;

/** Token for the EOS symbol. */
class EndOfStreamToken extends JsonToken {
    private EndOfStreamToken() {
    }

    @Override
    public String toString() {
        return "(end-of-stream)";
    }

    @Override
    public int typeCode() {
        return 10;
    }

    public static final JsonToken INSTANCE = new EndOfStreamToken();
}
