/*
 * Boolean token with shared TRUE and FALSE instances built by a subclass; its string form comes
 * from the element that toElement returns.
 */
package app.json;

public class JsonBooleanToken extends JsonToken {
  final static JsonBooleanToken TRUE = new JsonBooleanTokenImpl(true);
  final static JsonBooleanToken FALSE = new JsonBooleanTokenImpl(false);

  private boolean value = false;

  JsonBooleanToken(boolean value) {
    this.value = value;
  }

  @Override

  public int typeCode() {
    return 1; // Boolean
  }

  @Override

  public String toString() {
    return toElement().toString();
  }

}
