package app.json;

import com.sap.cloud.mobile.odata.core.CharBuffer;

class StringJsonWriter extends JsonWriter {

  private CharBuffer buffer = new CharBuffer();

  /**
   * Write a character to the output.
   *
   * @param value The value to write.
   */
  @Override
  public void writeChar(char value) {
    this.buffer.a(value);
  }

  /**
   * Write a string to the output.
   *
   * @param value The value to write.
   */
  @Override
  public void writeRaw(String value) {
    // Appends the text unchanged with no escaping; callers must pass text that is already valid
    // JSON.
    CharBuffer buffer = this.buffer;
    int i = 0;
    int n = value.length();
    while (i < n) {
      char c = value.charAt(i);
      buffer.a(c);
      i++;
    }
  }

  /**
   * Convert this value to a string.
   *
   * @return The string value.
   */
  @Override
  public String toString() {
    return this.buffer.toString();
  }
}
