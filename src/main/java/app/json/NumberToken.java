/*
 * Token holding the literal text of a JSON number, with type code 2; toElement wraps that text
 * unchanged in a StringToken, so no numeric conversion takes place here. Shared instances for the
 * single digits 0 to 9 are built once when the class loads.
 */
package app.json;

/** Token for a JSON number. */
public class NumberToken extends JsonToken {

    @Override
    public int typeCode() {
        return 2;
    }

    NumberToken(String value) {
        this.value = value;
    }
    
    /** Creates a new instance. */
    public static NumberToken create(String value) {
        return new NumberToken(value);
    }

    static final NumberToken DIGIT_0 = create("0");
    static final NumberToken DIGIT_1 = create("1");
    static final NumberToken DIGIT_2 = create("2");
    static final NumberToken DIGIT_3 = create("3");
    static final NumberToken DIGIT_4 = create("4");
    static final NumberToken DIGIT_5 = create("5");
    static final NumberToken DIGIT_6 = create("6");
    static final NumberToken DIGIT_7 = create("7");
    static final NumberToken DIGIT_8 = create("8");
    static final NumberToken DIGIT_9 = create("9");

    private String value;

    @Override
    JsonValue toElement() {
        return StringToken.of(value);
    }

    @Override
    public String toString() {
        // Builds a new StringToken on each call just to print the same stored text.
        return toElement().toString();
    }
}
