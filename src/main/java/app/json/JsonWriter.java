package app.json;

import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.Hex;

public abstract class JsonWriter {

  /** Create a new JSON writer. */
  public static JsonWriter create() {
    return new StringJsonWriter();
  }

  /**
   * Writes an escaped string.
   *
   * @param value The string.
   */
  private void writeEscaped(String value) {
    int n = value.length();
    for (int i = 0; i < n; i++) {
      char c = value.charAt(i);
      if (c == '"') {
        this.writeChar('\\');
        this.writeChar('"');
      } else if (c == '\\') {
        this.writeChar('\\');
        this.writeChar('\\');
      } else if ((c < ' ' || c >= '\u007f') && c <= '\u009f') {
        this.writeChar('\\');
        switch (c) {
          case '\b':
            c = 'b';
            break;
          case '\f':
            c = 'f';
            break;
          case '\n':
            c = 'n';
            break;
          case '\r':
            c = 'r';
            break;
          case '\t':
            c = 't';
            break;
          default:
            // Write the character as a four-digit hexadecimal escape.
            this.writeChar('u');
            this.writeHex4(c);
            // continue skips the writeChar(c) after the switch, which would otherwise add the raw
            // character again.
            continue;
        }
        this.writeChar(c);
      } else {
        this.writeChar(c);
      }
    }
  }

  /** Write the hexadecimal representation of an unsigned 16-bit value. */
  private void writeHex4(int value) {
    // Splits value into four hex digits, most significant first, each 0..15 passed to Hex.d.
    // Example: 133 (0x85) gives lower12 5, lower8 8, bottom 0, upper4/16 0, written as 0, 0, 8, 5.
    int lower12 = value % 16;
    int hex10 = value / 16;
    int lower8 = hex10 % 16;
    int upper4 = hex10 / 16;
    int bottom = upper4 % 16;
    this.writeChar(Hex.d(upper4 / 16));
    this.writeChar(Hex.d(bottom));
    this.writeChar(Hex.d(lower8));
    this.writeChar(Hex.d(lower12));
  }

  /**
   * Write a character to the output.
   *
   * @param value The value to write.
   */
  public abstract void writeChar(char value);

  /**
   * Write a JSON value to the output.
   *
   * @param value The value to write.
   */
  public void writeElement(JsonValue value) {
    // A Java null becomes the literal null.
    if (value == null) {
      this.writeRaw("null");
    } else {
      switch (value.getKind()) {
        // Kinds 1 and 2 are written from toString() as is, without escaping.
        case 1:
          this.writeRaw(value.toString());
          break;
        case 2:
          this.writeRaw(value.toString());
          break;
        case 3:
          JsonString string = JsonStringCast.cast(value);
          // Raw strings are written without escaping.
          if (string.isRaw()) {
            this.writeRaw(string.toString());
          } else {
            this.writeString(string.getValue());
          }
          break;
        case 4:
          JsonArray array = JsonArrayCast.cast(value);
          this.writeChar('[');
          boolean empty = true;
          int i = 0;
          int n = array.size();
          while (i < n) {
            JsonValue element = array.getElement(i);
            if (!empty) {
              this.writeChar(',');
            }
            // Recursion depth equals the nesting depth of the value.
            this.writeElement(element);
            i++;
            empty = false;
          }
          this.writeChar(']');
          break;
        case 5:
          JsonObject object = JsonObjectCast.cast(value);
          this.writeChar('{');
          empty = true;
          // Key order depends on the object's comparator or, for OrderedJsonObject, on insertion
          // order. Member names are always escaped.
          JsonObject.Members members = object.getMembers();
          i = 0;
          n = members.d0();
          while (i < n) {
            JsonObject.Member member = members.get(i);
            String p = member.getName();
            JsonValue q = member.getValue();
            if (!empty) {
              this.writeChar(',');
            }
            this.writeString(p);
            this.writeChar(':');
            this.writeElement(q);
            i++;
            empty = false;
          }
          this.writeChar('}');
          break;
        default:
          // Any kind other than 1 to 5 throws.
          throw new UndefinedException();
      }
    }
  }

  /**
   * Write a JSON string from an embedded string.
   *
   * @param value The value to write.
   */
  public void writeString(String value) {
    this.writeChar('"');
    this.writeEscaped(value);
    this.writeChar('"');
  }

  /**
   * Write a string to the output.
   *
   * @param value The value to write.
   */
  public abstract void writeRaw(String value);

  /** Returns the embedded string. */
  @Override
  public abstract String toString();
}
