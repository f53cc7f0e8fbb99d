/*
 * Represents a JSON boolean through two shared instances, TRUE and FALSE; valueOf maps a primitive
 * onto one of them and toString renders the JSON literal.
 */
package app.json;

public class JsonBoolean extends JsonValue {
  public static final JsonBoolean FALSE = create(false);
  public static final JsonBoolean TRUE = create(true);
  private boolean value = false;

  private JsonBoolean() {
  }

  /**
   * Sets the field after construction because the private constructor takes no argument.
   */
  private static JsonBoolean create(boolean value) {
    JsonBoolean jsonBoolean = new JsonBoolean();
    jsonBoolean.value = value;
    return jsonBoolean;
  }

  public static JsonBoolean valueOf(boolean value) {
    return value ? TRUE : FALSE;
  }

  @Override
  public int getKind() {
    return 1; // Boolean
  }

  final public boolean getValue() {
    return value;
  }

  @Override
  public String toString() {
    return getValue() ? "true" : "false";
  }
}
