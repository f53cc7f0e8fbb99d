/*
 * Pull-style XML reader over a CharStream. Each static entry point reads from the stream returned
 * by r0, drops a leading U+FEFF and reads up to and including the root start tag; openReader then
 * hands back the parser for readNode calls, while the parse methods read the whole tree with
 * readChildren. readNode scans one child at a time, gathering text in the shared buffer and
 * dispatching on '<' to processing instructions, comments, CDATA, end tags or nested elements.
 * When namespace-aware, an xmlc instruction turns on a compact form in which _n and $n stand for
 * names and attribute values defined earlier by xmlc-define. lineNumber counts newlines read minus
 * newlines pushed back and appears in every error message.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.NumberText;
import com.sap.cloud.mobile.odata.core.StringDefaults;
import com.sap.cloud.mobile.odata.core.IntegerBoxing;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ObjectFunctions;
import com.sap.cloud.mobile.odata.core.CharFunctions;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.core.DebugText;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.xml.XmlException;
import com.sap.cloud.mobile.odata.StringSet;

/**
 * Class {@code XmlParser} parses XML from a character stream.
 *
 * <p>
 * A parser is opened with a static {@code openReader} method, which reads up to and including
 * the start tag of the root element.
 *
 * <p>
 * After the open method is called, use {@code readNode} to get the root element's
 * children in document order one-by-one. When no more children exist, readNode returns
 * null.
 *
 * <p>
 * Bad xml may throw an exception. The reader is not closed by this object but can be closed afterward.
 */
public class XmlParser {
  /**
   * Parsers come only from the static factories, which set options, reader and flags before any
   * reading.
   */
  private XmlParser() {
  }

  /**
   * Runs after '&#' has been consumed: reads decimal digits, or hex digits after an 'x', up to
   * ';', and rejects a value above 0x10FFFF as soon as it is reached. Example: &#x41; gives 4*16+1
   * = 65, returned as 'A'.
   */
  private char readCharReference() {
    boolean hex = matchChar('x', false);
    int value = 0;
    for (;;) {
      int ch = readChar();
      if (ch >= '0' && ch <= '9') {
        ch -= '0';
      } else {
        char start;

        if (hex && ch >= 'a' && ch <= 'f') {
          start = 'a';
        } else if (hex && ch >= 'A' && ch <= 'F') {
          start = 'A';
        } else if (ch == ';') {
          // A code point of 0x10000 or more does not fit in one char, so the high surrogate goes
          // into the buffer here and the low one is returned. Example: 0x1F600 gives h = 0xF600,
          // high 0xF600/0x400 = 0x3D + 0xD800 = 0xD83D, low 0xF600%0x400 = 0x200 + 0xDC00 =
          // 0xDE00.
          if (value >= 0x10000) {
            int h = value - 0x10000; // numbers 0x10000 to 0x10FFFF split into pairs 0000-03FF by high surrogate D800-DBFF
            int msb = h / 0x0400 + '\uD800';
            value = h % 0x0400;
            value += '\uDC00'; // surrogate id's DC00-DFFF
            buffer.a((char) (msb & 0xFFFF));
          }
          return (char) (value & 0xFFFF);
        } else {
          throw error("Unexpected character '" + CharFunctions.f((char) ch) + "' in xml character entity.");
        }
        // Maps a hex letter to its digit value, e.g. 'c' becomes 'c' + 10 - 'a' = 12.
        ch += 10;
        ch -= start;
      }
      value *= hex ? 16 : 10;
      value += ch;
      if (value > 0x10FFFF)
        throw error("Illegal value in xml character entity.");
    }
  }

  /**
   * Runs after '<?'. Returns null for xmlc and xmlc-define, which only change parser state;
   * otherwise returns an instruction whose data is everything up to '?>'.
   */
  private ProcessingInstruction readProcessingInstruction() {
    final String target = ((QName) ObjectFunctions.b(readName("target", true, false))).getLocalName();
    if (getOptions().isNamespaceAware()) {
      if (StringEquality.c(target, "xmlc")) {
        // The header sets base 36 unless a base attribute parses to a number; that number must lie
        // from 10 to 36, and text that NumberText.q does not parse leaves 36.
        this.compressionBase = 36;
        QName prop = readName("base", false, true);
        if (prop != null) {
          expectChar('=', false);
          String text = readAttributeValue();
          Integer maybeBase = NumberText.q(text);
          if (maybeBase != null) {
            int base = IntegerBoxing.a(maybeBase);
            if (base < 10 || base > 36)
              throw error("Invalid xmlc base=\"" + IntFunctions.d(base) + "\" (expected 10 to 36).");

            this.compressionBase = base;
          }
        }
        expectChar('?', true);
        expectChar('>', false);
        return null; // consume xmlc-header
      }

      // Definitions are accepted only after an xmlc header, because compressionBase stays 0 until
      // then. inDefinition stops readAttributeValue from taking a leading '$' in a defined value
      // as a reference.
      if (StringEquality.c(target, "xmlc-define") && this.compressionBase != 0) {
        this.inDefinition = true;

        for (;;) {
          char ch = readChar();
          if (ch == '_') {
            readNameDefinition();
          } else if (ch == '$') {
            readValueDefinition();
          } else if (ch <= ' ') {
            // skip whitespace between definitions
          } else {
            // The first char that is not '_', '$' or whitespace ends the definitions and is pushed
            // back so expectChar can check that it is '?'.
            unread(ch);
            break;
          }
        }

        expectChar('?', false);
        expectChar('>', false);
        this.inDefinition = false;
        return null;
      }
    }

    ProcessingInstruction result = newProcessingInstruction(target);
    CharBuffer buf = buffer;
    buf.d();
    for (;;) {
      char ch = readChar();
      // Whitespace is dropped only while nothing has been collected, so inner and trailing
      // whitespace stay in the data.
      if (ch <= ' ' && buf.f() == 0)
        continue; // result strips leading WS

      // A '?' that is not followed by '>' is kept as data and the next char is pushed back, so
      // '??>' still ends the instruction after one '?'.
      if (ch == '?') {
        ch = readChar();
        if (ch == '>') {
          result.setData(buf.toString());
          return result;
        }

        unread(ch);
        ch = '?';
      }

      buf.a(ch);
    }
  }

  /**
   * Reads one char and pushes it back unless it is U+FEFF, so a byte order mark is consumed and
   * anything else stays; an empty stream is left untouched.
   */
  private static void skipByteOrderMark(CharStream reader) {
    int bom = reader.m0();
    if (bom != -1 && bom != 0xFEFF)
      reader.p0((char) (bom & 0xFFFF));
  }

  /**
   * Create a reader from a generic character stream.
   *
   * @param reader
   * The stream from which to read.
   *
   * @param keepText
   * If true, text between child elements is kept.
   *
   * @return If no error, a parser is returned.
   */
  public static XmlParser openReader(CharStream reader, boolean keepText) {
    return openReaderWithOptions(reader, keepText, new ParserOptions());
  }

  /**
   * Create a reader from a generic character stream.
   *
   * @param input
   * The stream from which to read.
   *
   * @param keepText
   * If true, text between child elements is kept.
   *
   * @param options
   * Allows parsing to be configured.
   *
   * @return If no error, a parser is returned.
   */
  public static XmlParser openReaderWithOptions(final CharStream input, final boolean keepText, final ParserOptions options) {
    CharStream reader = input.r0();
    skipByteOrderMark(reader);
    XmlParser parser = newParser(options, reader, keepText, !options.isStrictAttributes());
    // With full false, only the root start tag is consumed, leaving its children for later
    // readNode calls.
    XmlElement root = parser.readExpectedRootElement(new XmlElement(), false);
    if (root == null)
      throw parser.error("Expected root element.");
    parser.setRootElement(root);
    // Once rootSeen is set, readNode rejects any later `<?xml ...?>` declaration.
    parser.rootSeen = true;
    return parser;
  }

  /**
   * Reads and returns a root element.
   *
   * @param reader
   * The stream from which to read.
   *
   * @param keepText
   * If true, text between child elements is kept.
   *
   * @return An xml root element.
   */
  public static XmlElement parseElement(CharStream reader, boolean keepText) {
    return parseElementWithOptions(reader, keepText, new ParserOptions());
  }

  /**
   * Reads and returns a root element. An xml declaration is not allowed.
   *
   * @param input
   * The stream from which to read.
   *
   * @param keepText
   * If true, text between child elements is kept.
   *
   * @param options
   * Allows some parsing to be configured.
   *
   * @return An xml root element.
   */
  public static XmlElement parseElementWithOptions(CharStream input, boolean keepText, ParserOptions options) {
    CharStream reader = input.r0();
    skipByteOrderMark(reader);
    // With elementOnly true, an xml declaration anywhere is an error, unlike in parseDocument.
    XmlParser parser = newElementParser(true, options, reader, keepText, !options.isStrictAttributes());
    XmlElement rootElement = parser.readExpectedRootElement(new XmlElement(), false);
    if (rootElement == null)
      throw parser.error("Expected root element.");
    parser.setRootElement(rootElement);
    parser.rootSeen = true;
    // Unlike openReader, all children are read here, so the element returned is complete.
    parser.readChildren(rootElement);
    return rootElement;
  }

  /**
   * Keeps lineNumber in step with readChar, which counts each newline it returns, so a newline
   * read twice is counted once.
   */
  private void unread(char ch) {
    reader.p0(ch);
    if (ch == '\n')
      lineNumber -= 1;
  }

  private static XmlParser newParser(final ParserOptions options, final CharStream reader,
      final boolean keepText, final boolean checkAttributes) {
    XmlParser p = new XmlParser();
    p.setOptions(options);
    p.reader = reader;
    p.keepText = keepText;
    p.checkAttributes = checkAttributes;
    return p;
  }

  /**
   * The arguments go to setStandalone, setRootElement, setEncoding and setVersion in that order.
   * parseDocumentWithOptions passes whether xmlc was seen, the root, the declaration text and the
   * stream's W() value.
   */
  private static XmlDocument newDocument(final boolean isCompressed,
      final XmlElement rootElement, final String declaration, final String baseUri) {
    XmlDocument d = new XmlDocument();
    d.setStandalone(isCompressed);
    d.setRootElement(rootElement);
    d.setEncoding(declaration);
    d.setVersion(baseUri);
    return d;
  }

  private static ProcessingInstruction newProcessingInstruction(final String target) {
    ProcessingInstruction i = new ProcessingInstruction();
    i.setTarget(target);
    return i;
  }

  private static XmlParser newElementParser(final boolean elementOnly, final ParserOptions options,
      final CharStream reader, final boolean keepText, final boolean checkAttributes) {
    XmlParser p = new XmlParser();
    p.elementOnly = elementOnly;
    p.setOptions(options);
    p.reader = reader;
    p.keepText = keepText;
    p.checkAttributes = checkAttributes;
    return p;
  }

  /**
   * Runs after '_' in xmlc-define. The number is read in the compression base and must equal the
   * table size, so names are defined as _0, _1 and so on; in base 36, '_a' is index 10. The table
   * starts as the shared QNameList.EMPTY, so index 0 swaps in a fresh list before adding.
   */
  private void readNameDefinition() {
    int index = readNumber();
    int expectedIndex = this.nameTable.d0();
    if (index != expectedIndex)
      throw error("Expected definition of _" + IntFunctions.d(expectedIndex) + ", found _" + IntFunctions.d(index) + ".");

    expectChar('=', false);
    expectChar('"', false);

    QName name = (QName) ObjectFunctions.b(readName("name definition", true, false));
    expectChar('"', false);

    QNameList table = this.nameTable;
    if (expectedIndex == 0)
      this.nameTable = table = new QNameList();

    table.add(name);
  }

  /**
   * Value definitions keep the same order rule as names. Each value goes through
   * readAttributeValue while inDefinition is set, so quotes and entities work as in attributes.
   */
  private void readValueDefinition() {
    int index = readNumber();
    int expectedIndex = this.valueTable.d0();
    if (index != expectedIndex)
      throw error("Expected definition of $" + IntFunctions.d(expectedIndex) + ", found $" + IntFunctions.d(index) + ".");

    expectChar('=', false);
    String value = readAttributeValue();

    StringList table = this.valueTable;
    if (expectedIndex == 0)
      this.valueTable = table = new StringList();

    table.m0(value);
  }

  /**
   * Pushes the wrong char back before throwing, which also undoes its line count.
   */
  private void expectChar(char expected, boolean skipSpace) {
    char ch = readChar();
    while (skipSpace && ch <= ' ') {
      ch = readChar();
    }
    if (ch != expected) {
      unread(ch);
      throw error("Found '" + CharFunctions.f(ch) + "' while expecting '" + CharFunctions.f(expected) + "'.");
    }
  }

  /**
   * The message is the stream's W() value, with "xml" as the fallback given to StringDefaults.c,
   * then ':' and the current line.
   */
  private XmlException error(String reason) {
    final String msg = StringDefaults.c(reader.W(), "xml");
    return XmlException.g(msg + ":" + IntFunctions.d(this.lineNumber) + " " + reason);
  }

  private final ParserOptions getOptions() {
    return (ParserOptions) RequiredField.a(this, "myOptions", options);
  }

  public static XmlDocument parseDocument(CharStream reader, boolean keepText) {
    return parseDocumentWithOptions(reader, keepText, new ParserOptions());
  }

  public static XmlDocument parseDocumentWithOptions(CharStream input, boolean keepText, ParserOptions options) {

    CharStream reader = input.r0();
    skipByteOrderMark(reader);
    XmlParser parser = newParser(options, reader, keepText, !options.isStrictAttributes());
    XmlElement rootElement = parser.readExpectedRootElement(new XmlElement(), false);
    if (rootElement == null)
      throw parser.error("Expected root element.");
    parser.setRootElement(rootElement);
    parser.rootSeen = true;
    parser.readChildren(rootElement);
    // compressionBase is nonzero only if an xmlc header was read.
    XmlDocument document = newDocument(parser.compressionBase != 0,
        rootElement, parser.getDeclaration(), reader.W());

    return document;
  }

  /**
   * End of input is always an error, so each caller depends on its closing delimiter arriving. The
   * int is narrowed to a char only after the -1 check.
   */
  private char readChar() {
    int ch = reader.m0();
    if (ch == -1)
      throw error("Unexpected end of xml.");

    if (ch == '\n')
      lineNumber += 1;
    return (char) (ch & 0xFFFF);
  }

  /**
   * Appends to the shared buffer without clearing it, so CDATA content joins the surrounding text
   * that readNode later adds as one text node. For ']]x' the second ']' is pushed back so it can
   * still start a terminator.
   */
  private void readCData() {
    CharBuffer buf = buffer;
    for (;;) {
      char ch = readChar();
      if (ch == ']')
        if (matchChar(']', false))
          if (matchChar('>', false))
            break;
          else
            unread(']');

      buf.a(ch);
    }
  }

  /**
   * Clears the buffer, then stops at '-->'. For '--x' the second '-' is pushed back and only the
   * first is kept on this pass.
   */
  private String readComment() {
    CharBuffer buf = buffer;
    buf.d();
    for (;;) {
      char ch = readChar();
      if (ch == '-')
        if (matchChar('-', false))
          if (matchChar('>', false))
            return buf.toString();
          else
            unread('-');

      buf.a(ch);
    }
  }

  /**
   * Reads digits in compressionBase, with letters of either case counting 10 to 35, and pushes
   * back the first other char. In base 36, 'z1' gives 35*36+1 = 1261; no digits at all gives 0.
   */
  private int readNumber() {
    int base = this.compressionBase;
    int acc = 0;
    for (;;) {
      int ch = readChar();
      if (CharFunctions.a((char) ch))
        ch -= '0';
      else if ('A' <= ch && ch <= 'Z')
        ch += 10 - 'A';
      else if ('a' <= ch && ch <= 'z')
        ch += 10 - 'a';
      else {
        unread((char) ch);
        return acc;
      }
      acc *= base;
      acc += ch;
    }
  }

  /**
   * Consumes the char only on a match. With skipSpace, the skipped whitespace stays consumed even
   * when the match fails.
   */
  private boolean matchChar(char expected, boolean skipSpace) {
    char ch = readChar();
    while (skipSpace && ch <= ' ') {
      ch = readChar();
    }
    if (ch == expected) {
      return true;
    }
    unread(ch);
    return false;
  }

  /**
   * With xmlc on, a leading '_' turns the name into a table lookup; only space chars (0x20) are
   * skipped before it.
   */
  private QName readName(String usage, boolean required, boolean skipSpace) {

    if (this.compressionBase != 0) {
      char ch = readChar();
      while (ch == 0x20 && skipSpace) {
        ch = readChar();
      }
      if (ch == '_') {
        int index = readNumber();
        QNameList table = this.nameTable;
        if (index < 0 || index >= table.d0())
          throw error("Undefined compression identifier _" + IntFunctions.d(index) + ".");

        return table.get(index);
      } else
        unread(ch);
    }

    CharBuffer buf = buffer;
    buf.d();
    int colon = -1;
    for (;;) {
      char ch = readChar();
      // Only chars below 'A' that are not digits can be delimiters or ':', so letters and anything
      // at or above 'A' go straight into the name.
      if (ch < 'A' && (ch < '0' || ch > '9')) {
        if (ch <= ' ' && skipSpace && buf.f() == 0)
          continue; // skip leading whitespace

        // The delimiter is pushed back for the caller. An empty name throws when required and
        // otherwise returns null.
        if (ch <= ' ' || ch == '=' || ch == '/' || ch == '>' || ch == '?' || ch == '"' || ch == '\'') {
          unread(ch);
          if (buf.f() == 0) {
            if (required)
              throw error("Expected " + usage + " name.");

            return null;
          }
          final String qname = buf.toString();
          // colon holds the last ':' position. With no colon, the prefix is null and the text is
          // both the local and qualified name; 'a:b' gives prefix 'a', local 'b' and qualified
          // 'a:b'.
          if (colon == -1) {
            QName name = new QName();
            name.set(null, qname, qname);
            return name;
          }

          QName name = new QName();
          String prefix = buf.g(0, colon);
          name.set(prefix, buf.g(colon + 1, buf.f()), qname);
          return name;
        }
        if (ch == ':')
          colon = buf.f();
      }
      buf.a(ch);
    }
  }

  /**
   * Skips whitespace up to an opening quote and reads up to the same quote, so the other quote
   * kind may appear inside. Entities are decoded through readEntity.
   */
  private String readAttributeValue() {
    char quote;
    for (;;) {
      quote = readChar();
      if (quote == '"' || quote == '\'')
        break;

      if (quote > ' ')
        throw error("Expected single quote or double quote to begin attribute value, found '" + CharFunctions.f(quote) + "'.");
    }

    if (this.compressionBase != 0) {
      char ch = readChar();
      // $n replaces the whole value and must be followed directly by the closing quote. Inside
      // xmlc-define, '$' is ordinary text.
      if (ch == '$' && !this.inDefinition) {
        int index = readNumber();
        StringList table = this.valueTable;
        if (index < 0 || index >= table.d0())
          throw error("Undefined compression identifier $" + IntFunctions.d(index) + ".");

        this.expectChar(quote, false);
        return table.s0(index);
      } else
        unread(ch);
    }
    final CharBuffer buf = buffer;
    buf.d();
    for (;;) {
      char ch = readChar();
      if (ch == quote)
        break;

      if (ch == '&') {
        unread(ch);
        ch = readEntity();
      }
      buf.a(ch);
    }

    return buf.toString();
  }

  /**
   * Callers push '&' back first, so the first read sees it. Only character references and the five
   * predefined entities are accepted.
   */
  private char readEntity() {
    char ch = readChar();
    if (ch == '&') {
      ch = readChar();
      if (ch == '#')
        ch = readCharReference();
      else if (ch == 'a') {
        // After "&a", an 'm' selects &amp; and anything else must spell &apos;.
        boolean amp = matchChar('m', false);
        expectChar('p', false);
        if (amp) {
          expectChar(';', false);
          ch = '&';
        } else {
          expectChar('o', false);
          expectChar('s', false);
          expectChar(';', false);
          ch = '\'';
        }
      } else if (ch == 'l') {
        expectChar('t', false);
        expectChar(';', false);
        ch = '<';
      } else if (ch == 'g') {
        expectChar('t', false);
        expectChar(';', false);
        ch = '>';
      } else if (ch == 'q') {
        expectChar('u', false);
        expectChar('o', false);
        expectChar('t', false);
        expectChar(';', false);
        ch = '"';
      } else
        throw error("Invalid xml character escape.");
    }
    return ch;
  }

  private boolean elementOnly = false;
  private ParserOptions options;
  private boolean rootSeen = false;
  private boolean checkAttributes = true; // expect true unless disabled
  private int lineNumber = 1;
  /**
   * Both tables start as shared empty ones, and the first definition swaps in a fresh list, so the
   * shared ones are never added to.
   */
  private StringList valueTable = StringList.X;
  private QNameList nameTable = QNameList.EMPTY;

  private boolean keepText = true;

  public final void setDeclaration(String declaration) {
    this.declaration = declaration;
  }

  private final void setOptions(ParserOptions options) {
    this.options = options;
  }

  public final void setRootElement(XmlElement rootElement) {
    this.rootElement = rootElement;
  }

  public final String getDeclaration() {
    return this.declaration;
  }

  public final XmlElement getRootElement() {
    return (XmlElement) RequiredField.a(this, "rootElement", rootElement);
  }

  /**
   * Reads the next child node of an element.
   *
   * @param parent
   * The element whose content is read.
   *
   * @param full
   * If true, a child element is read with all its content.
   *
   * @return The next child node, or null if the end tag of the parent was reached.
   */
  public XmlNode readNode(XmlElement parent, boolean full) {
    if (parent.isReadOnly())
      return null;

    CharBuffer buf = buffer;
    for (;;) {
      char ch = readChar();
      if (ch == '<') {
        if (matchChar('?', false)) {
          ProcessingInstruction instruction = readProcessingInstruction();
          if (instruction != null) {
            // An `<?xml ...?>` instruction is stored as the declaration string: only once, only
            // before the root, and never when parsing an element only. Other instructions attach
            // to parent.
            if (StringEquality.c(instruction.getTarget(), "xml")) {
              if (elementOnly)
                throw error("Unexpected xml declaration (parsing element only).");

              if (getDeclaration() != null)
                throw error("Unexpected xml declaration (already seen one of these).");

              if (rootSeen)
                throw error("Unexpected xml declaration (already seen root element).");

              setDeclaration(instruction.toString());
              continue;
            }
            parent.getProcessingInstructions().add(instruction);
          }
          continue;
        }

        // Pending text is flushed into parent before the comment is returned. A comment comes back
        // as a node, while CDATA continues the text loop.
        if (matchChar('!', false)) {
          if (matchChar('-', false)) {
            expectChar('-', false);
            if (buf.f() != 0) {
              parent.addText(buf.toString());
              buf.d();
            }
            XmlComment comment = XmlComment.ofText(readComment());
            buf.d();
            return comment;
          }

          if (!matchChar('[', false))
            throw error("Expected CDATA section or XML comment.");

          expectChar('C', false);
          expectChar('D', false);
          expectChar('A', false);
          expectChar('T', false);
          expectChar('A', false);
          expectChar('[', false);
          readCData();
          continue;
        }

        // On an end tag, pending text is added unless keepText is false and the parent already has
        // a child element, so text-only elements keep their text. null then marks the parent's
        // end.
        if (matchChar('/', true)) {
          if (buf.f() != 0 && (keepText || !parent.isMixedContent()))
            parent.addText(buf.toString());

          String name = ((QName) ObjectFunctions.b(readName("element", true, false))).getQualifiedName();
          expectChar('>', true);
          if (StringEquality.e(name, parent.getQualifiedName()))
            throw error("End tag </" + name + "> does not match start tag <" + parent.getQualifiedName() + ">.");

          buf.d();
          return null;
        }

        // Text before a child element is kept only with keepText. '<' is pushed back because
        // readElement expects to read it.
        if (buf.f() != 0) {
          if (keepText)
            parent.addText(buf.toString());

          buf.d();
        }
        unread('<');
        parent.setMixedContent(true);
        XmlElement element = full ? readFullElement() : readElement();
        buf.d();
        return element;
      }

      if (ch == '&') {
        unread(ch);
        ch = readEntity();
      }
      buf.a(ch);
    }
  }

  /**
   * Skips nodes that are not elements, such as comments, up to the first element; returns null if
   * an end tag comes first.
   */
  public XmlElement readExpectedRootElement(XmlElement parent, boolean full) {
    XmlNode node;
    do {
      node = readNode(parent, full);
      if (node == null)
        return null;
    } while (!(node instanceof XmlElement));
    return (XmlElement) node;
  }

  /**
   * Reads the start tag and attributes of an element.
   */
  public XmlElement readElement() {
    // lineNumber is taken after the name is read, so it is the line where the name ends.
    char ch;
    do {
      ch = readChar();
    } while (ch <= ' ');

    if (ch != '<')
      throw error("Expected xml element.");

    QName name = (QName) ObjectFunctions.b(readName("element", true, false));
    int line = this.lineNumber;
    XmlElement element = XmlElement.fromQName(name);
    element.setBaseUri(reader.W());
    element.setLineNumber(line);
    // seen starts as the shared empty set and is replaced by a fresh set at the first attribute,
    // so duplicates are checked from the second attribute on.
    StringSet seen = StringSet.X;
    for (;;) {
      QName maybeAttribute = readName("attribute", false, true);
      if (maybeAttribute == null) {
        // '/>' marks the element read-only, which makes readNode and readChildren treat it as
        // having no content.
        if (matchChar('/', true)) {
          expectChar('>', false);
          element.setReadOnly(true);
        } else {
          expectChar('>', true);
        }
        // Attribute reads used the shared buffer, and readFullElement goes straight into readNode,
        // which appends text to it, so it is cleared here.
        buffer.d();
        return element;
      }

      QName attribute = (QName) ObjectFunctions.b(maybeAttribute);
      expectChar('=', true);
      String value = readAttributeValue();
      if (checkAttributes) {
        if (seen.isEmpty())
          seen = new StringSet();
        else if (seen.e0(attribute.getQualifiedName()))
          throw error("Duplicate attribute " + DebugText.b(attribute) + ".");

        seen.W(attribute.getQualifiedName());
      }
      element.addQualifiedAttribute(attribute, value);
    }
  }

  public XmlElement readFullElement() {
    XmlElement element = readElement();
    readChildren(element);
    return element;
  }

  /**
   * Adds full child nodes until readNode returns null at the element's end tag.
   */
  public void readChildren(XmlElement element) {
    if (element.isReadOnly())
      return;

    for (;;) {
      XmlNode node = readNode(element, true);
      if (node == null)
        return;

      element.addChild((XmlNode) ObjectFunctions.b(node));
    }
  }

  private CharBuffer buffer = new CharBuffer();
  private CharStream reader = CharStream.c1; // xml reader
  private int compressionBase = 0; // 0 means no xmlc compression
  private boolean inDefinition = false; // true when reading an xmlc-define processing-instruction
  private String declaration;

  private XmlElement rootElement;

  /**
   * Options to configure a XML parser.
   */
  public static class ParserOptions {
    /**
     * Only namespace-aware parsing recognises xmlc and xmlc-define; otherwise they are kept as
     * ordinary processing instructions.
     */
    private boolean namespaceAware = false;
    private boolean strictAttributes = false;
    private boolean validateSyntax = false;

    public final boolean isNamespaceAware() {
      return this.namespaceAware;
    }

    public final boolean isStrictAttributes() {
      return this.strictAttributes;
    }

    public final void setNamespaceAware(boolean namespaceAware) {
      this.namespaceAware = namespaceAware;
    }

    public final void setStrictAttributes(boolean strictAttributes) {
      this.strictAttributes = strictAttributes;
    }

    public final void setValidateSyntax(boolean validateSyntax) {
      this.validateSyntax = validateSyntax;
    }
  }
}
