/*
 * JsonValue holding a piece of text, reporting kind 2 and printing that text unchanged; instances
 * come only from of, with ZERO a shared one for "0".
 */
package app.json;

/** JSON value backed by its literal text. */
public class StringToken extends JsonValue {
    private StringToken() {
    }
    
    private static StringToken create(String value) {
        StringToken aString = new StringToken();
        aString.value = value;
        return aString;
    }

    public static StringToken of(String value) {
        return create(value);
    }

    public static final StringToken ZERO = create("0");

    @Override
    public int getKind() {
        return 2;
    }

    /**
     * The empty default is replaced by create right after construction.
     */
    private String value = "";

    /** Gets the text value. */
    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
