/*
 * Token for true or false that keeps its flag so toElement can return the matching JsonBoolean.
 */
package app.json;

/** The tokens true and false. */
class JsonBooleanTokenImpl extends JsonBooleanToken {

    private final boolean value;

    JsonBooleanTokenImpl(boolean value) {
        super(value);
        this.value = value;
    }

    @Override
    JsonValue toElement() {
        return JsonBoolean.valueOf(value);
    }
}
