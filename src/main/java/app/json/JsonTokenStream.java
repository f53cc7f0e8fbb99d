/*
 * JsonTokenStream splits JSON text read from a CharStream into tokens, one per nextToken call.
 * nextToken skips spaces, tabs, newlines and carriage returns, then dispatches on the first
 * character to fixed tokens, to readNumber or to readString. readNumber and readString share one
 * CharBuffer and call buffer.d() on it first. One token of lookahead lives in peeked: peek,
 * isArrayEnd and isObjectEnd store a token there, and nextToken hands it back before reading
 * further. Literal, punctuation and one-digit number tokens are shared constants, and
 * one-character strings with codes up to 255 come from charStrings.
 */
package app.json;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunctions;
import com.sap.cloud.mobile.odata.core.DebugText;
import com.sap.cloud.mobile.odata.json.JsonException;

public class JsonTokenStream {
  /**
   * Holds one cached JsonStringToken for each character code from 0 to 255, built once at class load.
   * readString hands these out for one-character strings instead of allocating.
   */
  private static StringCache charStrings = buildCharStrings();
  /**
   * Replaced by the stream passed to newParser through wrap.
   */
  private CharStream reader = CharStream.c1;
  private CharBuffer buffer = new CharBuffer();
  /**
   * Holds at most one token read ahead; null means none is pending.
   */
  private JsonToken peeked;

  private JsonTokenStream() {
  }

  private static JsonTokenStream wrap(CharStream reader) {
    JsonTokenStream parser = new JsonTokenStream();
    parser.reader = reader;
    return parser;
  }

  private void throwExpectedNumber(CharBuffer buffer, char ch) {
    // Never returns normally. readNumber relies on that, since its calls to this method are not
    // followed by a return.
    throw JsonException.l(CharBuffer.i(CharBuffer.i(CharBuffer.i("Expected number, found '", DebugText.b(buffer)), CharFunctions.f(ch)), "'."));
  }

  // '\uffff' marks the end of input and is left out of the text
  private String charsToString4(char ch1, char ch2, char ch3, char ch4) {
    String result = CharFunctions.f(ch1);
    if (ch2 != '\uffff')
      result = CharBuffer.i(result, CharFunctions.f(ch2));
    if (ch3 != '\uffff')
      result = CharBuffer.i(result, CharFunctions.f(ch3));
    if (ch4 != '\uffff')
      result = CharBuffer.i(result, CharFunctions.f(ch4));
    return result;
  }

  private String charsToString5(char ch1, char ch2, char ch3, char ch4, char ch5) {
    String result = CharFunctions.f(ch1);
    if (ch2 != '\uffff')
      result = CharBuffer.i(result, CharFunctions.f(ch2));
    if (ch3 != '\uffff')
      result = CharBuffer.i(result, CharFunctions.f(ch3));
    if (ch4 != '\uffff')
      result = CharBuffer.i(result, CharFunctions.f(ch4));
    if (ch5 != '\uffff')
      result = CharBuffer.i(result, CharFunctions.f(ch5));
    return result;
  }

  public static JsonTokenStream newParser(CharStream reader) {
    return wrap(reader);
  }

  private static StringCache buildCharStrings() {
    StringCache result = new StringCache(256);
    // Entries are added for codes 0 through 255 in order, so a character's code is its index.
    // readString depends on this when it calls charStrings.get.
    for (char ch = 0; ch < 256; ++ch) {
      result.add(JsonStringToken.of(CharFunctions.f(ch)));
    }
    return result;
  }

  private int hexValue(char ch) {
    if (CharFunctions.a(ch))
      return ch - '0';
    if (ch >= 'a' && ch <= 'f')
      return ch - 'a' + 10;
    if (ch >= 'A' && ch <= 'F')
      return ch - 'A' + 10;
    throw JsonException.l(CharBuffer.j("Invalid hexadecimal digit: ", CharFunctions.h(ch), "."));
  }

  private int parseHex4(char a, char b, char c, char d) {
    // Weights the four digits by 4096, 256, 16 and 1. For example, "ABCD" handled by the uppercase
    // branch gives 10*4096 + 11*256 + 12*16 + 13 = 43981.
    return hexValue(a) * 4096 + hexValue(b) * 256 + hexValue(c) * 16 + hexValue(d);
  }

  /**
   * Reads an optional '-', an integer part, an optional fraction and an optional exponent into the
   * shared buffer. Each digit run consists of characters accepted by CharFunctions.a. The first
   * character after the number is handed back to the reader.
   */
  private NumberToken readNumber(char start) {
    CharStream reader = this.reader;
    CharBuffer buffer = this.buffer;
    buffer.d();
    char ch = start;
    if (ch == '-') {
      buffer.a(ch);
      ch = (char) (reader.m0() & 0xffff);
    }
    if (ch == '0') {
      buffer.a(ch);
      ch = (char) (reader.m0() & 0xffff);
      // A leading '0' may not be followed by another digit, so "01" is rejected, while "0.5" and
      // "0e1" pass on.
      if (CharFunctions.a(ch))
        throwExpectedNumber(buffer, ch);
    } else if (ch >= '1' && ch <= '9') {
      do {
        buffer.a(ch);
        ch = (char) (reader.m0() & 0xffff);
      } while (CharFunctions.a(ch));
    } else {
      throwExpectedNumber(buffer, ch);
    }
    // A '.' must be followed by at least one digit, so "1." fails.
    if (ch == '.') {
      buffer.a(ch);
      ch = (char) (reader.m0() & 0xffff);
      if (CharFunctions.a(ch)) {
        do {
          buffer.a(ch);
          ch = (char) (reader.m0() & 0xffff);
        } while (CharFunctions.a(ch));
      } else {
        throwExpectedNumber(buffer, ch);
      }
    }
    // An exponent allows one sign and then needs at least one digit, so "1e" and "1e+" fail.
    if (ch == 'e' || ch == 'E') {
      buffer.a(ch);
      ch = (char) (reader.m0() & 0xffff);
      if (ch == '+' || ch == '-') {
        buffer.a(ch);
        ch = (char) (reader.m0() & 0xffff);
      }
      if (CharFunctions.a(ch)) {
        do {
          buffer.a(ch);
          ch = (char) (reader.m0() & 0xffff);
        } while (CharFunctions.a(ch));
      } else {
        throwExpectedNumber(buffer, ch);
      }
    }
    // push back the first character after the number unless input has ended
    if (ch != '\uffff')
      reader.p0(ch);
    String text = buffer.toString();
    // Only a lone digit yields one-character text, since "-" alone throws, so each of "0" to "9"
    // maps to a shared constant.
    if (text.length() == 1) {
      switch (text.charAt(0)) {
        case '0':
          return NumberToken.DIGIT_0;
        case '1':
          return NumberToken.DIGIT_1;
        case '2':
          return NumberToken.DIGIT_2;
        case '3':
          return NumberToken.DIGIT_3;
        case '4':
          return NumberToken.DIGIT_4;
        case '5':
          return NumberToken.DIGIT_5;
        case '6':
          return NumberToken.DIGIT_6;
        case '7':
          return NumberToken.DIGIT_7;
        case '8':
          return NumberToken.DIGIT_8;
        case '9':
          return NumberToken.DIGIT_9;
      }
    }
    return NumberToken.create(text);
  }

  /**
   * Called after nextToken has consumed the opening quote. Reads up to and including the closing
   * quote, decoding escapes into the shared buffer.
   */
  private JsonStringToken readString() {
    CharStream reader = this.reader;
    CharBuffer buffer = this.buffer;
    buffer.d();
    char escapedChar;
    char ch;
    while (true) {
      ch = (char) (reader.m0() & 0xffff);
      if (ch == '\uffff')
        throw JsonException.l("Unterminated string.");
      // The first two branches append common characters directly: anything from 'A' up except the
      // backslash, and '#' through '?'. Only '"', '\\', characters below '#' and '@' fall to the
      // later tests.
      if (ch >= 'A' && ch != '\\') {
        buffer.a(ch);
      } else if (ch >= '#' && ch <= '?') {
        buffer.a(ch);
      } else if (ch == '"') {
        JsonStringToken result;
        int length = buffer.f();
        // An empty string returns JsonStringToken.EMPTY. A single character with code up to 255
        // returns the cached token, so "x" yields charStrings entry 120. Longer text allocates a
        // new token.
        if (length == 0) {
          result = JsonStringToken.EMPTY;
        } else if (length == 1 && buffer.e(0) <= 255) {
          result = charStrings.get(buffer.e(0));
        } else {
          result = JsonStringToken.of(buffer.toString());
        }
        return result;
      } else if (ch == '\\') {
        escapedChar = (char) (reader.m0() & 0xffff);
        if (escapedChar == '\uffff')
          throw JsonException.l("Unterminated string escape sequence.");
        switch (escapedChar) {
          case '/':
          case '\\':
          case '"':
            ch = escapedChar;
            break;
          case 'b':
            ch = '\b';
            break;
          case 'f':
            ch = (char) 12;
            break;
          case 'n':
            ch = '\n';
            break;
          case 'r':
            ch = '\r';
            break;
          case 't':
            ch = '\t';
            break;
          case 'u':
            char a = (char) (reader.m0() & 0xffff);
            char b = (char) (reader.m0() & 0xffff);
            char c = (char) (reader.m0() & 0xffff);
            char d = (char) (reader.m0() & 0xffff);
            if (a == '\uffff' || b == '\uffff' || c == '\uffff' || d == '\uffff')
              throw JsonException.l("Unterminated unicode escape sequence.");
            ch = (char)(parseHex4(a, b, c, d));
            break;
          default:
            throw JsonException.l(CharBuffer.j("Invalid string escape character: ", CharFunctions.h(escapedChar), "."));
        }
        buffer.a(ch);
      } else {
        // Control characters below space are rejected; space, '!' and '@' are appended.
        if (ch < ' ')
          throw JsonException.l(CharBuffer.j("Invalid string character: ", CharFunctions.h(ch), "."));
        buffer.a(ch);
      }
    }
  }

  public boolean isArrayEnd() {
    JsonToken token = nextToken();
    // Consumes ']' and returns true. Any other token is kept in peeked, so the following nextToken
    // returns it unchanged.
    if (token.typeCode() == 7) {  // ArrayEnd
      return true;
    } else {
      peeked = token;
      return false;
    }
  }

  public boolean isObjectEnd() {
    JsonToken token = nextToken();
    // Same as isArrayEnd, with '}' as the token consumed.
    if (token.typeCode() == 9) {  // ObjectEnd
      return true;
    } else {
      peeked = token;
      return false;
    }
  }

  public JsonToken peek() {
    JsonToken result = nextToken();
    // Storing the token back makes repeated peek calls return the same token without reading
    // input.
    peeked = result;
    return result;
  }

  public JsonToken nextToken() {
    JsonToken token = peeked;
    if (token != null) {
      peeked = null;
      return token;
    } else {

      CharStream reader = this.reader;
      // The loop repeats only for whitespace; every other case returns a token or throws.
      for (char ch = (char) (reader.m0() & 0xffff); true; ch = (char) (reader.m0() & 0xffff)) {
        switch (ch) {
          case 'f': {
            // Always reads four more characters before comparing, so a mismatch error shows
            // everything that was read.
            char ch1 = (char) (reader.m0() & 0xffff);
            char ch2 = (char) (reader.m0() & 0xffff);
            char ch3 = (char) (reader.m0() & 0xffff);
            char ch4 = (char) (reader.m0() & 0xffff);
            if (ch1 != 'a' || ch2 != 'l' || ch3 != 's' || ch4 != 'e')
              throw JsonException.l(CharBuffer.j("Expected 'false', found '", charsToString5(ch, ch1, ch2, ch3, ch4), "'."));
            return JsonBooleanToken.FALSE;
          }

          case 't': {
            char ch1 = (char) (reader.m0() & 0xffff);
            char ch2 = (char) (reader.m0() & 0xffff);
            char ch3 = (char) (reader.m0() & 0xffff);
            if (ch1 != 'r' || ch2 != 'u' || ch3 != 'e')
              throw JsonException.l(CharBuffer.j("Expected 'true', found '", charsToString4(ch, ch1, ch2, ch3), "'."));
            return JsonBooleanToken.TRUE;
          }

          case 'n': {
            char ch1 = (char) (reader.m0() & 0xffff);
            char ch2 = (char) (reader.m0() & 0xffff);
            char ch3 = (char) (reader.m0() & 0xffff);
            if (ch1 != 'u' || ch2 != 'l' || ch3 != 'l')
              throw JsonException.l(CharBuffer.j("Expected 'null', found '", charsToString4(ch, ch1, ch2, ch3), "'."));
            return NullToken.INSTANCE;
          }

          case '0':
          case '1':
          case '2':
          case '3':
          case '4':
          case '5':
          case '6':
          case '7':
          case '8':
          case '9':
          case '-':
            // A leading '-' or digit is passed on so readNumber can put it at the start of the
            // number text.
            return readNumber(ch);

          case ',':
            return JsonComma.INSTANCE;

          case '{':
            return ObjectStartToken.INSTANCE;

          case '}':
            return ObjectEndToken.INSTANCE;

          case '"':
            return readString();

          case ':':
            return JsonColon.INSTANCE;

          case '[':
            return ArrayStartToken.INSTANCE;

          case ']':
            return ArrayEndToken.INSTANCE;

          case '\uffff': // end of input
            return EndOfStreamToken.INSTANCE;

          case ' ':
          case '\t':
          case '\n':
          case '\r':
            break;

          default:
            // Any other character, such as '+' or a letter other than f, t and n, cannot start a
            // token.
            throw JsonException.l(CharBuffer.i(CharBuffer.i("Expected token start character, found '", CharFunctions.f(ch)), "'."));
        }
      }
    }
  }


}
