/*
 * Static string helpers with no shared state: percent-encoding and decoding of URL text through
 * UTF-8 bytes, searching, slicing, padding, replacing, trimming, and quoting for JSON-like and XML
 * output. Most public methods are thin entry points onto a few core routines: searches go to
 * indexOfFrom, indexOfCharFrom, lastIndexOfFrom or lastIndexOfCharFrom with a start position, and
 * slicing goes through sliceBounded, sliceRange or sliceLength and ends in safeSlice. Out-of-range
 * positions are clamped into the string's bounds instead of being rejected. Whole-string slices
 * return the input itself instead of a copy.
 */
package com.sap.cloud.mobile.odata.core;


public abstract class StringFunctions {
  public static String urlDecode(String value) {
    // Percent escapes become raw bytes and other chars go in as one byte each; the byte sequence
    // is then decoded as UTF-8, so "%C3%A9" yields one character and "a%41" yields "aA".
    int length = value.length();
    ByteBuilder bytes = new ByteBuilder(length);
    for (int index = 0; index < length; index++) {
      char c = value.charAt(index);
      // A '%' with fewer than two chars after it goes to the else branch and is kept as a literal
      // byte.
      if ((c == '%') && ((index + 2) < length)) {
        char high = value.charAt(index + 1);
        char low = value.charAt(index + 2);
        // A '%' that is not followed by two hex digits is skipped.
        if (CharClasses.isHexDigit(high) && CharClasses.isHexDigit(low)) {
          byte encoded = (byte)((Base16.hexDigitValue(high) * 16) + Base16.hexDigitValue(low));
          bytes.append(encoded);
          // Skips the two hex digits just used; the loop's own increment then moves past the
          // escape.
          index += 2;
        }
      } else {
        bytes.append((byte)c);
      }
    }
    return Utf8Codec.decode(bytes.toByteArray());
  }

  public static String urlEncode(String value) {
    // Works on the UTF-8 bytes, so one non-ASCII char can become several %HH escapes.
    byte[] encoded = Utf8Codec.encode(value);
    int length = encoded.length;
    CharBufferBase buffer = new CharBufferBase(length);
    for (int index = 0; index < length; index++) {
      byte octet = encoded[index];
      char c = (char)(octet & 0xFF);
      if (CharClasses.isUnreserved(c)) {
        buffer.append(c);
      } else {
        int value2 = ByteValues.toUnsignedInt(octet);
        // Splits the unsigned byte into two hex digits, e.g. a space (32) gives high 2 and low 0,
        // written as "%20".
        int high = value2 / 16;
        int low = value2 % 16;
        buffer.append('%');
        buffer.append(Base16.hexDigitChar(high));
        buffer.append(Base16.hexDigitChar(low));
      }
    }
    return buffer.toString();
  }

  /**
   * Unlike urlDecode, this keeps the text as chars and decodes only escapes for printable ASCII
   * (33 to 126) that are unreserved; any other escape stays encoded with its two digits
   * uppercased, e.g. "%2f" becomes "%2F".
   */
  public static String urlDecodeSafe(String value) {
    int length = value.length();
    CharBufferBase buffer = new CharBufferBase(length);
    for (int index = 0; index < length; index++) {
      char c = value.charAt(index);
      if ((c == '%') && ((index + 2) < length)) {
        char high = value.charAt(index + 1);
        char low = value.charAt(index + 2);
        int code;
        if (CharClasses.isHexDigit(high) && CharClasses.isHexDigit(low)
            && (code = (Base16.hexDigitValue(high) * 16) + Base16.hexDigitValue(low)) > 32 && code < 127
            && CharClasses.isUnreserved((char)(code & 0xFFFF))) {
          buffer.append((char)(code & 0xFFFF));
        } else {
          // Also reached when the two chars are not hex digits, so "%zz" is kept as "%ZZ".
          buffer.append(c);
          buffer.append(CharClasses.toUpperCase(high));
          buffer.append(CharClasses.toUpperCase(low));
        }
        // Both branches consume the two chars after the '%'.
        index += 2;
      } else {
        buffer.append(c);
      }
    }
    return buffer.toString();
  }

  /**
   * Returns "" for empty or inverted ranges, so callers may pass start past end without substring
   * throwing.
   */
  private static String safeSlice(String string, int start, int end) {
    if (start >= end) {
      return "";
    }
    return string.substring(start, end);
  }

  public static boolean contains(String value, String substring) {
    return containsAt(value, substring, 0);
  }

  public static boolean containsAny(String value, String chars) {
    return indexOfAny(value, chars) != -1;
  }

  public static boolean containsChar(String value, char c) {
    return containsCharAt(value, c, 0);
  }

  public static boolean containsCharAt(String value, char c, int start) {
    return indexOfCharFrom(value, c, start) != -1;
  }

  public static int indexOf(String value, String substring) {
    return indexOfFrom(value, substring, 0);
  }

  public static int indexOfAny(String value, String chars) {
    return indexOfAnyFrom(value, chars, 0);
  }

  public static int indexOfChar(String value, char c) {
    return indexOfCharFrom(value, c, 0);
  }

  public static int lastIndexOf(String value, String substring) {
    // Integer.MAX_VALUE is clamped inside lastIndexOfFrom, so the search starts at the last
    // position where the substring fits.
    return lastIndexOfFrom(value, substring, Integer.MAX_VALUE);
  }

  public static int lastIndexOfChar(String value, char c) {
    return lastIndexOfCharFrom(value, c, Integer.MAX_VALUE);
  }

  /**
   * limit is the total target length, not the pad count; if value is already that long, it comes
   * back unchanged. E.g. ("ab", 7, "xyz"): remaining 5, "xyz" is appended, remaining 2, then "xy"
   * is appended, giving "abxyzxypadding".
   */
  public static String padRight(String value, int limit, String padString) {
    int padLength = padString.length();
    // An empty pad string would never reduce remaining, so it returns early.
    if (padLength == 0) {
      return value;
    }
    CharBufferBase buffer = new CharBufferBase(limit);
    int remaining = limit - value.length();
    buffer.appendString(value);
    while (remaining > 0) {
      if (padLength > remaining) {
        buffer.appendString(sliceBounded(padString, 0, remaining));
        break;
      }
      buffer.appendString(padString);
      remaining -= padLength;
    }
    return buffer.toString();
  }

  public static String padRightSpaces(String value, int limit) {
    return padRight(value, limit, " ");
  }

  /**
   * Same counting as padRight, but the padding goes before value, e.g. ("7", 3, "0") gives "007".
   */
  public static String padLeft(String value, int limit, String padString) {
    int padLength = padString.length();
    if (padLength == 0) {
      return value;
    }
    CharBufferBase buffer = new CharBufferBase(limit);
    int remaining = limit - value.length();
    while (remaining > 0) {
      if (padLength > remaining) {
        buffer.appendString(sliceBounded(padString, 0, remaining));
        break;
      }
      buffer.appendString(padString);
      remaining -= padLength;
    }
    buffer.appendString(value);
    return buffer.toString();
  }

  public static String removePrefix(String value, String prefix) {
    if (!startsWith(value, prefix)) {
      return value;
    }
    return sliceFromIndex(value, prefix.length());
  }

  public static String removeSuffix(String value, String suffix) {
    if (!endsWith(value, suffix)) {
      return value;
    }
    // Cuts the suffix's length off the end, and only after endsWith has confirmed the match.
    return sliceBounded(value, 0, value.length() - suffix.length());
  }

  public static String repeat(String value, int count) {
    // A zero or negative count yields "" because the loop never runs; max keeps the capacity from
    // going negative.
    CharBufferBase buffer = new CharBufferBase(value.length() * IntMath.max(0, count));
    for (int index = 0; index < count; index++) {
      buffer.appendString(value);
    }
    return buffer.toString();
  }

  /**
   * Replacements are non-overlapping and left to right, and the search resumes after each match,
   * so inserted text is never rescanned. E.g. ("aaa", "aa", "b"): match at 0, "b" is appended,
   * start becomes 2, no further match, the tail "a" is added, giving "ba".
   */
  public static String replaceAll(String value, String oldValue, String newValue) {
    int oldLength = oldValue.length();
    if (oldLength == 0) {
      return value;
    }
    // Single-char patterns use the char search; oldChar is only read when useChar is true.
    char oldChar = oldLength == 1 ? oldValue.charAt(0) : 0;
    boolean useChar = oldLength == 1;
    int index = useChar ? indexOfCharFrom(value, oldChar, 0) : indexOfFrom(value, oldValue, 0);
    if (index == -1) {
      return value;
    }
    // The capacity is only an initial size, fitted to a single replacement.
    CharBufferBase buffer = new CharBufferBase(value.length() + newValue.length() - oldLength);
    int start = 0;
    while (true) {
      buffer.appendString(sliceBounded(value, start, index));
      buffer.appendString(newValue);
      start = index + oldLength;
      index = useChar ? indexOfCharFrom(value, oldChar, start) : indexOfFrom(value, oldValue, start);
      if (index == -1) {
        break;
      }
    }
    buffer.appendString(sliceFromIndex(value, start));
    return buffer.toString();
  }

  public static String replaceFirst(String value, String oldValue, String newValue) {
    // With an empty oldValue, indexOf returns 0, so newValue is inserted at the front.
    int index = indexOf(value, oldValue);
    if (index != -1) {
      return CharBufferBase.concat3(sliceBounded(value, 0, index), newValue, sliceFromIndex(value, index + oldValue.length()));
    }
    return value;
  }

  public static String replaceLast(String value, String oldValue, String newValue) {
    // With an empty oldValue, lastIndexOf returns the string length, so newValue is appended at
    // the end.
    int index = lastIndexOf(value, oldValue);
    if (index != -1) {
      return CharBufferBase.concat3(sliceBounded(value, 0, index), newValue, sliceFromIndex(value, index + oldValue.length()));
    }
    return value;
  }

  public static String sliceFrom(String value, int start) {
    return sliceRange(value, start, Integer.MAX_VALUE);
  }

  /**
   * Negative positions count from the end before clamping to [0, length], e.g. ("hello", -3, MAX)
   * gives "llo" and ("hello", 1, -1) gives "ell".
   */
  public static String sliceRange(String value, int start, int end) {
    int length = value.length();
    int normalizedStart = start < 0 ? start + length : start;
    int clampedStart = IntMath.min(length, IntMath.max(0, normalizedStart));
    int normalizedEnd = end < 0 ? end + length : end;
    int clampedEnd = IntMath.min(length, IntMath.max(0, normalizedEnd));
    if (clampedStart == 0 && clampedEnd == length) {
      return value;
    }
    return safeSlice(value, clampedStart, clampedEnd);
  }

  public static boolean startsWith(String value, String prefix) {
    return startsWithAt(value, prefix, 0);
  }

  /**
   * A negative start is treated as 0. When start exceeds the length, the remaining room is
   * negative, so even an empty prefix returns false; an empty prefix at any start up to the length
   * returns true.
   */
  public static boolean startsWithAt(String value, String prefix, int start) {
    int clampedStart = IntMath.max(0, start);
    int length = value.length();
    int prefixLength = prefix.length();
    if (prefixLength > (length - clampedStart)) {
      return false;
    }
    for (int index = 0; index < prefixLength; index++) {
      if (value.charAt(clampedStart + index) != prefix.charAt(index)) {
        return false;
      }
    }
    return true;
  }

  public static String sliceTail(String value, int start) {
    return sliceLength(value, start, Integer.MAX_VALUE);
  }

  /**
   * The third argument is a length, not an end. The start may be negative as in sliceRange, and
   * the end is capped at the string length, e.g. ("hello", -4, 2): start 1, end 3, giving "el".
   */
  public static String sliceLength(String value, int start, int substringLength) {
    int length = value.length();
    int normalizedStart = start < 0 ? start + length : start;
    int clampedStart = IntMath.min(length, IntMath.max(0, normalizedStart));
    int clampedLength = IntMath.min(length, IntMath.max(0, substringLength));
    int computedEnd = clampedStart + clampedLength;
    int end = IntMath.min(length, computedEnd);
    if (clampedStart == 0 && end == length) {
      return value;
    }
    return safeSlice(value, clampedStart, end);
  }

  public static String sliceFromIndex(String value, int start) {
    return sliceBounded(value, start, Integer.MAX_VALUE);
  }

  /**
   * Unlike sliceRange, a negative position does not count from the end; it is clamped to 0.
   */
  public static String sliceBounded(String value, int start, int end) {
    int length = value.length();
    int clampedStart = IntMath.min(length, IntMath.max(0, start));
    int clampedEnd = IntMath.min(length, IntMath.max(0, end));
    if (clampedStart == 0 && clampedEnd == length) {
      return value;
    }
    return safeSlice(value, clampedStart, clampedEnd);
  }

  public static Object decodeObject(String value) {
    return value;
  }

  public static byte[] toBytes(String value) {
    int length = value.length();
    ByteBuilder bytes = new ByteBuilder(length);
    for (int index = 0; index < length; index++) {
      // The narrowing cast keeps only the low 8 bits of each char, e.g. 'A' becomes 65.
      bytes.append((byte)value.charAt(index));
    }
    return bytes.toByteArray();
  }

  /**
   * Returns char 0 for an empty string, so callers cannot tell it apart from a string that starts
   * with '\0'.
   */
  public static char firstChar(String value) {
    char result = 0;
    if (value.length() != 0) {
      result = value.charAt(0);
    }
    return result;
  }

  /**
   * Wraps the value in double quotes and backslash-escapes quotes, backslashes and control chars.
   * In the loop, c ends up holding the last char to write for each input char.
   */
  public static String quote(String value) {
    int length = value.length();
    int builderSize = length + 2;
    CharBufferBase builder = new CharBufferBase(builderSize);
    char quoteChar = '"';
    builder.append(quoteChar);
    int index = 0;
    while (index < length) {
      char c = value.charAt(index);
      if (c == '"') {
        char backslashChar = '\\';
        builder.append(backslashChar);
        builder.append(quoteChar);
      } else if (c == '\\') {
        char backslashChar = '\\';
        builder.append(backslashChar);
        builder.append(backslashChar);
      } else {
        // Control characters (C0 and C1) are escaped.
        boolean needsEscape = ((c < ' ') || (c >= 127)) && (c <= 159);
        if (needsEscape) {
          char backslashChar = '\\';
          builder.append(backslashChar);
          switch (c) {
            case '\b':
              c = 'b';
              break;
            case '\t':
              c = 't';
              break;
            case '\n':
              c = 'n';
              break;
            case '\f':
              c = 'f';
              break;
            case '\r':
              c = 'r';
              break;
            default:
              builder.append('u');
              int code = c;
              int digit0 = code % 16;
              int rest0 = code / 16;
              int digit1 = rest0 % 16;
              int rest1 = rest0 / 16;
              int digit2 = rest1 % 16;
              int digit3 = rest1 / 16;
              builder.append(Base16.hexDigitChar(digit3));
              builder.append(Base16.hexDigitChar(digit2));
              builder.append(Base16.hexDigitChar(digit1));
              c = Base16.hexDigitChar(digit0);
              break;
          }
          builder.append(c);
        } else {
          builder.append(c);
        }
      }
      index = index + 1;
    }
    builder.append('"');
    return builder.toString();
  }

  public static String lowerCase(String value) {
    // The no-argument String case conversions follow the default locale.
    return value.toLowerCase();
  }

  public static String identity(String value) {
    return value;
  }

  public static String upperCase(String value) {
    return value.toUpperCase();
  }

  /**
   * Whitespace is judged by CharClasses.isWhitespace, not String.trim. For all-whitespace input,
   * start reaches length while end stays 0, so safeSlice returns "".
   */
  public static String trim(String value) {
    int length = value.length();
    int start = 0;
    while (start < length && CharClasses.isWhitespace(value.charAt(start))) {
      start++;
    }
    int end = 0;
    for (int index = length - 1; index >= 0; index--) {
      if (!CharClasses.isWhitespace(value.charAt(index))) {
        end = index + 1;
        break;
      }
    }
    return safeSlice(value, start, end);
  }

  /**
   * A missing delimiter gives "", unlike substringBefore, which returns the whole value. An empty
   * delimiter matches at 0 and returns the whole value.
   */
  public static String substringAfter(String value, String delimiter) {
    int index = indexOf(value, delimiter);
    if (index == -1) {
      return "";
    }
    return sliceFromIndex(value, index + delimiter.length());
  }

  /**
   * Returns the input itself when the first char is already uppercase; otherwise the result is a
   * copy with the first char converted.
   */
  public static String capitalize(String value) {
    int length = value.length();
    CharBufferBase builder = new CharBufferBase(length);
    if (length > 0) {
      char first = value.charAt(0);
      if (CharClasses.isUpperCase(first)) {
        return value;
      }
      builder.append(CharClasses.toUpperCase(first));
    }
    for (int index = 1; index < length; index++) {
      builder.append(value.charAt(index));
    }
    return builder.toString();
  }

  /**
   * An empty delimiter matches at the end, so the result is "".
   */
  public static String substringAfterLast(String value, String delimiter) {
    int index = lastIndexOf(value, delimiter);
    if (index == -1) {
      return "";
    }
    return sliceFromIndex(value, index + delimiter.length());
  }

  public static String escapeXml(String input) {
    int length = input.length();
    CharBufferBase result = new CharBufferBase(length);
    for (int index = 0; index < input.length(); index++) {
      char current = input.charAt(index);
      String toAppend;
      switch (current) {
        case '<':
          toAppend = "&lt;";
          break;
        case '>':
          toAppend = "&gt;";
          break;
        case '&':
          toAppend = "&amp;";
          break;
        case '"':
          toAppend = "&quot;";
          break;
        case '\'':
          toAppend = "&apos;";
          break;
        // Plain chars are appended here; toAppend stays null so the check after the switch skips
        // them.
        default:
          result.append(current);
          toAppend = null;
          break;
      }
      if (toAppend != null) {
        result.appendString(toAppend);
      }
    }
    return result.toString();
  }

  /**
   * Returns the whole value when the delimiter is absent; substringBeforeLast works the same way
   * with the last match.
   */
  public static String substringBefore(String value, String delimiter) {
    int index = indexOf(value, delimiter);
    if (index != -1) {
      return sliceBounded(value, 0, index);
    }
    return value;
  }

  public static String substringBeforeLast(String value, String delimiter) {
    int index = lastIndexOf(value, delimiter);
    if (index != -1) {
      return sliceBounded(value, 0, index);
    }
    return value;
  }

  public static int compare(String lhs, String rhs) {
    return StringComparisons.compare(lhs, rhs);
  }

  public static boolean endsWith(String value, String suffix) {
    return endsWithAt(value, suffix, Integer.MAX_VALUE);
  }

  /**
   * end is an exclusive position clamped to [0, length], and the suffix must finish exactly there,
   * e.g. ("hello.txt", ".t", 7) checks positions 5 and 6 and returns true.
   */
  public static boolean endsWithAt(String value, String suffix, int end) {
    int clampedEnd = IntMath.min(value.length(), IntMath.max(0, end));
    int suffixLength = suffix.length();
    if (suffixLength > clampedEnd) {
      return false;
    }
    int start = clampedEnd - suffixLength;
    for (int index = 0; index < suffixLength; index++) {
      if (value.charAt(start + index) != suffix.charAt(index)) {
        return false;
      }
    }
    return true;
  }

  public static boolean equalsIgnoreCase(String first, String second) {
    return StringComparisons.isEqualIgnoreCase(first, second);
  }

  public static boolean containsAt(String value, String substring, int start) {
    return indexOfFrom(value, substring, start) != -1;
  }

  /**
   * An empty substring is found at the clamped start, so a start past the end gives the length
   * rather than -1.
   */
  public static int indexOfFrom(String value, String substring, int start) {
    int clampedStart = IntMath.min(value.length(), IntMath.max(0, start));
    if (substring.length() == 0) {
      return clampedStart;
    }
    return value.indexOf(substring, clampedStart);
  }

  /**
   * Returns the first position whose char appears anywhere in chars, checking each set char in
   * turn; an empty set always gives -1.
   */
  public static int indexOfAnyFrom(String value, String chars, int start) {
    int length = value.length();
    int charsLength = chars.length();
    int index = IntMath.min(length, IntMath.max(0, start));
    while (index < length) {
      char current = value.charAt(index);
      int charIndex = 0;
      while (charIndex < charsLength) {
        if (current == chars.charAt(charIndex)) {
          return index;
        }
        charIndex = charIndex + 1;
      }
      index = index + 1;
    }
    return -1;
  }

  public static int indexOfCharFrom(String value, char c, int start) {
    return value.indexOf(c, IntMath.min(value.length(), IntMath.max(0, start)));
  }

  public static int lastIndexOfFrom(String value, String substring, int start) {
    int valueLength = value.length();
    int substringLength = substring.length();
    // Caps the start at the last position where the substring fits. If the substring is longer
    // than value, the cap is negative and the search gives -1. E.g. ("abcabc", "bc", MAX): cap 4,
    // found at 4.
    int clampedStart = IntMath.min(valueLength - substringLength, IntMath.max(-1, start));
    if (substringLength == 0) {
      // For an empty substring this is the answer itself: the length when start is large, -1 when
      // start is negative.
      return clampedStart;
    }
    return value.lastIndexOf(substring, clampedStart);
  }

  public static int lastIndexOfCharFrom(String value, char c, int start) {
    // The start is clamped to [-1, length - 1], so -1 or less finds nothing and a large start
    // searches from the last char.
    return value.lastIndexOf(c, IntMath.min(value.length() - 1, IntMath.max(-1, start)));
  }
}
