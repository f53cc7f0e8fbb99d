package app.xml;

import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.CharFunctions;
import com.sap.cloud.mobile.odata.StringList;

public class TextIndenter extends TextNode {

  /**
   * Trims text get minimum leading whitespace.
   *
   * @param value The text to trim whitespace from.
   *
   * @return The trimmed string.
   */
  public static String trimIndent(final String value) {
    // Blank lines at both ends are dropped, and the smallest indent of the remaining lines is
    // removed from each. For example, "", "  a", "    b", "" gives "a" and "  b".
    final StringList lines = StringList.z0(value);

    // Ignore only leading whitespace lines.
    final int size = lines.d0();
    int start = 0; // first non blank index
    while (start < size && firstNonBlankIndex(lines.s0(start)) == -1)
      start += 1;

    // Ignore only trailing whitespace lines.
    int end = size; // end
    while (end > start && firstNonBlankIndex(lines.s0(end - 1)) == -1)
      end -= 1;

    // Unindent lines in range [start, end)
    unindentLines(lines, start, end);

    return lines.D0(start, end).x0();
  }

  public static String indentText(String text, int indent) {
    // Each tab becomes one space before indents are measured.
    StringList lines = StringList.z0(p2_2.H(text, "\t", " "));
    final int size = lines.d0();

    // Ignore only leading blank lines.
    int start = 0; // first non-blank index
    while (start < size && firstNonBlankIndex(lines.s0(start)) == -1)
      start += 1;

    // Ignore only trailing blank lines.
    int end = size; // end of significant lines
    while (end > start && firstNonBlankIndex(lines.s0(end - 1)) == -1)
      end -= 1;

    unindentLines(lines, start, end);
    // Adds the requested indent after the common indent has been removed.
    addIndent(lines, start, end, indent);
    return lines.D0(start, end).x0();
  }

  private static void unindentLines(final StringList lines, final int from, final int end) {
    final int minIndent = minIndent(lines, from, end);
    // MAX_VALUE means every line in the range was blank, so nothing is cut.
    if (minIndent > 0 && minIndent < Integer.MAX_VALUE) {
      for (int index = from; index < end; index += 1) {
        final String line = lines.s0(index);
        // Blank lines were already emptied by minIndent, so they have length 0 and are skipped.
        if (line.length() >= minIndent) {
          lines.A0(index, p2_2.K(line, minIndent));
        }
      }
    }
  }

  private static void addIndent(final StringList lines, final int from, final int end, final int indent) {
    if (indent <= 0)
      return;
    final String indentStr = p2_2.G(" ", indent);
    for (int id = from; id < end; id += 1) {
      final String line = lines.s0(id);
      // Empty lines get no indent, so blank lines stay free of spaces.
      if (line.length() > 0)
        lines.A0(id, indentStr + line);
    }
  }

  private static int minIndent(final StringList lines, final int from, final int end) {
    int result = Integer.MAX_VALUE;
    for (int i = from; i < end; i += 1) {
      final String line = lines.s0(i);
      final int firstNonWhitespace = firstNonBlankIndex(line);
      // Whitespace-only lines do not count toward the minimum and are emptied.
      if (firstNonWhitespace == -1)
        lines.A0(i, ""); // Make line empty.
      else {
        if (firstNonWhitespace < result)
          result = firstNonWhitespace;
      }
    }
    return result;
  }

  private static int firstNonBlankIndex(String text) {
    final int len = text.length();
    int i = 0;
    while (true) {
      if (i >= len)
        return -1;

      if (!CharFunctions.e(text.charAt(i)))
        break;

      i += 1;
    }
    return i;
  }

}
