package app.xml;

import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.StringDefaults;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.q0_2;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ObjectFunctions;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.xe;
import com.sap.cloud.mobile.odata.xml.XmlException;

/**
 An XML element.
 */
public class XmlElement
extends XmlNode
{
    private String prefix;
    private String namespaceUri;
    private String baseUri;
    private XmlAttributeList attributes;
    private NodeList children;
    private boolean mixedContent = false;
    private boolean readOnly = false;
    private ProcessingInstructionList processingInstructions = ProcessingInstructionList.EMPTY;
    private String qualifiedName = "";
    private String localName = "";
    private int lineNumber = 0;

    /**
     Constructs an XmlElement by parsing an XML string.

     @param xml The XML source string.
     @return An XmlElement value.
     */
    public static XmlElement parse(final String xml) {
        return XmlParser.parseElement(CharStream.i0(xml), false);
    }

    /**
     Replaces the namespace prefixes of this element, its attributes and its child elements
     with the namespace URIs to which they are bound.

     @param scope The current namespace scope.
     @param defaultUri The default namespace URI.
     */
    private void resolveNamespaces(
        final xe scope,
        final String defaultUri) {
        // resolvedDefaultUri starts as the inherited default and is replaced only by a bare xmlns
        // on this element.
        String resolvedDefaultUri = defaultUri;
        xe masked = null;
        if (attributes != null) {
            int i = 0;
            int count = attributes.d0();
            while (i < count) {
                final XmlAttribute attribute = attributes.get(i);
                final String attributeName = attribute.getName();
                // After the xmlns test, a name of length 5 is the bare default declaration. A ':'
                // at index 5 followed by at least one more character is a prefix declaration.
                // Names such as xmlnsx or xmlns: match neither and are left alone.
                if (p2_2.M(attributeName, "xmlns")) {
                    final String uri = attribute.getValue();
                    final int nameLength = attributeName.length();
                    if (nameLength == 5) {
                        /* xmlns */
                        resolvedDefaultUri = uri;
                    }
                    else if ((nameLength > 6) && (attributeName.charAt(5) == ':')) { /* xmlns:ns */
                        final String ns = p2_2.Q(attributeName, 6);
                        // masked is allocated only on the first prefix declaration, so elements
                        // without one leave it null and skip the restore.
                        if (masked == null) {
                            masked = new xe();
                        }
                        ((xe) ObjectFunctions.b(masked)).h0(ns, StringDefaults.a(scope.b0(ns)));
                        scope.h0(ns, uri);
                    }
                }
                ++i;
            }
            // A second pass resolves attributes only after every declaration on this element is in
            // scope, so a prefixed attribute may come before the xmlns:p that binds it.
            i = 0;
            count = attributes.d0();
            while (i < count) {
                final XmlAttribute attribute = attributes.get(i);
                final String attributeName = attribute.getName();
                if (p2_2.M(attributeName, "xmlns")) {
                    final int nameLength = attributeName.length();
                    if (nameLength == 5 || ((nameLength > 6) && (attributeName.charAt(5) == ':'))) {
                        /* xmlns or xmlns:ns */
                        ++i;
                        continue;
                    }
                }
                // The value from getPrefix is the key looked up in scope. An unbound one
                // throws, with the location prefix when a line number is set.
                final String namespace = attribute.getPrefix();
                if (namespace != null) {
                    final String uri = scope.b0(namespace);
                    if (uri == null) {
                        throw XmlException.g(CharBuffer.m(getLocationPrefix(), "Qualified attribute '", attribute.getName(), "' is invalid because the namespace prefix '", namespace, "' is not bound."));
                    }
                    // The attribute keeps its prefix and records the resolved URI.
                    attribute.setNamespaceUri(uri);
                }
                else {
                    // Unprefixed attributes always get a null namespace URI, since the default
                    // namespace applies only to elements.
                    attribute.setNamespaceUri(null);
                }
                ++i;
            }
        }
        final String elementNamespace = getPrefix();
        if (elementNamespace != null) {
            final String uri = scope.b0(elementNamespace);
            if (uri == null) {
                throw XmlException.g(CharBuffer.m(getLocationPrefix(), "Qualified element '", getQualifiedName(), "' is invalid because the namespace prefix '", elementNamespace, "' is not bound."));
            }
            setNamespaceUri(uri);
        }
        else {
            // With no prefix, the element takes the nearest default declaration, which is null at
            // the top when normalizeNamespaces starts the walk.
            setNamespaceUri(resolvedDefaultUri);
        }
        // Children are resolved while this element's declarations are still in scope. The restore
        // below must stay after this loop, or descendants would see the outer bindings.
        if (children != null) {
            int i = 0;
            final int count = children.d0();
            while (i < count) {
                final XmlNode child = children.get(i);
                if (child instanceof XmlElement) {
                    final XmlElement element = (XmlElement) child;
                    // Children inherit this element's default namespace, not the one it was called
                    // with.
                    element.resolveNamespaces(scope, resolvedDefaultUri);
                }
                ++i;
            }
        }
        // An exception thrown above skips this restore, so a failed walk leaves scope holding this
        // element's bindings.
        if (masked != null) {
            // Restore the bindings that this element's declarations masked.
            int i = 0;
            final xe.b_2 entries = masked.Y();
            final int count = entries.d0();
            while (i < count) {
                final xe.a_2 entry = entries.n0(i);
                final String key = entry.a();
                final String value = entry.b();
                if (value.length() == 0) {
                    q0_2.c(scope.g0(key));
                }
                else {
                    scope.h0(key, value);
                }
                ++i;
            }
        }
    }

    /**
     Creates an XmlElement from a qualified name string.

     @param qualifiedName A qualified name.

     @return An XmlElement value.
     */
    public static XmlElement fromQualifiedName(final String qualifiedName) {
        return fromQName(QName.parse(qualifiedName));
    }

    /**
     Creates an XmlElement from a qualified name.

     @param qName The name.

     @return An XmlElement value.
     */
    public static XmlElement fromQName(final QName qName) {
        return create(qName.getLocalName(), qName.getPrefix(), qName.getQualifiedName());
    }

    /**
     * Escapes text for element content and double-quoted attribute values. For example, a<b & "c"
     * becomes a&lt;b &amp; &quot;c&quot;.
     */
    private void writeEscaped(
        final CharBuffer buffer,
        final String text) {
        int i = 0;
        final int count = text.length();
        while (i < count) {
            char ch = text.charAt(i);
            // Every character that gets special treatment lies below 0x3F ('?'), so this single
            // comparison lets most text through untouched.
            if (ch < 0x3F) {
                if (ch < ' ') {
                    // Control characters other than tab, CR and LF are not allowed in XML 1.0 and
                    // are written as U+FFFD.
                    if (ch != '\t' && ch != '\r' && ch != '\n') {
                        ch = '\ufffd';
                    }
                }
                else {
                    // The apostrophe is not escaped. The output stays valid only because attribute
                    // values are always written inside double quotes.
                    switch (ch) {
                    case 0x3C:
                        buffer.b("&lt;");
                        ++i;
                        continue;

                    case 0x3E:
                        buffer.b("&gt;");
                        ++i;
                        continue;

                    case 0x26:
                        buffer.b("&amp;");
                        ++i;
                        continue;

                    case 0x22:
                        buffer.b("&quot;");
                        ++i;
                        continue;

                    default:
                        break;
                    }
                }
            }
            else if (ch > 0xFFFD) {
                ch = 0xFFFD;
            }
            buffer.a(ch);
            ++i;
        }
    }

    /**
     * The namespace URI stays null until normalizeNamespaces resolves it.
     */
    private static XmlElement create(final String localName, final String prefix, final String qualifiedName) {
        final XmlElement e = new XmlElement();
        e.setLocalName(localName);
        e.setPrefix(prefix);
        e.setQualifiedName(qualifiedName);
        return e;
    }

    /**
     * A negative indent, such as the -1 used for unindented output, writes nothing.
     */
    static void writeIndent(final CharBuffer buffer, final int indent) {
        int i = 0;
        while (i < indent) {
            buffer.a(' ');
            ++i;
        }
    }

    /**
     * This is empty when no line number is set, so errors from built elements carry no location.
     * Otherwise the text ends with ':', the line number and a space.
     */
    private String getLocationPrefix() {
        String result = "";
        int lineNumber = getLineNumber();
        if (lineNumber != 0) {
            result = CharBuffer.i(CharBuffer.j(StringDefaults.c(getBaseUri(), "<xml>"), ":", IntFunctions.d(lineNumber)), " ");
        }
        return result;
    }

    final boolean isReadOnly() {
        return this.readOnly;
    }

    final boolean isMixedContent() {
        return this.mixedContent;
    }

    /**
     * The processing instructions read inside this element.
     */
    public final ProcessingInstructionList getProcessingInstructions() {
        if (this.processingInstructions == ProcessingInstructionList.EMPTY) {
            this.processingInstructions = new ProcessingInstructionList(4);
        }
        return this.processingInstructions;
    }

    /**
     Removes an attribute as identified by name or namespace URI.

     @param name The name or namespace URI of the attribute to remove.
     */
    public void removeAttribute(final String name) {
        // Removes every attribute whose namespace or name matches, not only the first one.
        final XmlAttributeList attributes = this.attributes;
        if (attributes != null) {
            int i = 0;
            int count = attributes.d0();
            while (i < count) {
                final XmlAttribute a = attributes.get(i);
                if (StringEquality.c(a.getNamespace(), name) || StringEquality.c(a.getName(), name)) {
                    attributes.Y().removeAt(i);
                    // Stepping back re-examines slot i, which now holds the next attribute. For
                    // example, [a, a, b] with name a leaves [b].
                    --i;
                    --count;
                }
                ++i;
            }
        }
    }

    /**
     Takes the current state of this element and records for each namespace prefix the
     namespace URI to which it is bound.
     */
    public void normalizeNamespaces() {
        // Each call starts a fresh scope in which only the xml prefix is bound and no default
        // namespace is set. An unbound prefix throws partway through, leaving the nodes visited
        // before it already rewritten.
        xe scope = new xe();
        scope.h0("xml", "http://www.w3.org/XML/1998/namespace");
        resolveNamespaces(scope, null);
    }

    /**
     Sets an attribute value.

     @param name The name of the attribute to set.
     @param value The new value for this attribute.

     @return This XmlElement, to allow chained calls.
     */
    public XmlElement setAttribute(final String name, final String value) {
        // Unlike getAttribute and removeAttribute, this matches by name only. The first match is
        // updated in place and keeps its position; if there is no match, the attribute is
        // appended.
        final XmlAttributeList attributes = getAttributes();
        int i = 0;
        final int count = attributes.d0();
        while (i < count) {
            final XmlAttribute a = attributes.get(i);
            if (StringEquality.c(a.getName(), name)) {
                a.setValue(value);
                return this;
            }
            ++i;
        }
        addAttribute(name, value);
        return this;
    }

    /**
     * A null value is allowed, and getAttributes then creates a fresh empty list.
     */
    public void setAttributes(final XmlAttributeList value) {
        this.attributes = value;
    }

    public void setChildren(final NodeList children) {
        this.children = children;
    }

    final void setReadOnly(final boolean value) {
        this.readOnly = value;
    }

    final void setMixedContent(final boolean value) {
        this.mixedContent = value;
    }

    public final void setLineNumber(final int value) {
        this.lineNumber = value;
    }

    public final void setLocalName(final String value) {
        this.localName = value;
    }

    public final void setQualifiedName(final String value) {
        this.qualifiedName = value;
    }

    public final void setNamespaceUri(final String value) {
        this.namespaceUri = value;
    }

    public final void setPrefix(final String value) {
        this.prefix = value;
    }

    public final void setBaseUri(final String value) {
        this.baseUri = value;
    }

    @Override
    public int getNodeType() {
        // 2 is the code this class tests for elements; writeIndented treats 3 as text and 1 as a
        // comment.
        return 2;
    }

    /**
     Adds a string attribute to this XmlElement.

     @param name The attribute name.
     @param value The attribute value.

     @return This XmlElement, to allow chained calls.
     */
    public XmlElement addAttribute(final String name, final String value) {
        // There is no duplicate check. Adding an existing name yields two attributes, and
        // getAttribute returns the first.
        getAttributes().add(XmlAttribute.fromString(name).withValue(value));
        return this;
    }

    /**
     Add a name attribute to this XmlElement.

     @param name The attribute name.
     @param value The attribute value.

     @return This XmlElement, to allow chained calls.
     */
    public XmlElement addQualifiedAttribute(final QName name, final String value) {
        getAttributes().add(XmlAttribute.fromName(name).withValue(value));
        return this;
    }

    public XmlElement addChild(final XmlNode child) {
        getChildren().add(child);
        return this;
    }

    public XmlElement addElement(final XmlElement value) {
        return addChild(value);
    }

    public XmlElement addText(final String value) {
        // Empty text adds no node, so an element given only empty text still writes as
        // self-closing. A null value throws NullPointerException.
        if (value.length() != 0) {
            addChild(TextNode.of(value));
        }
        return this;
    }

    /**
     Writes this XmlElement to the given buffer in XML format.

     @param out The target buffer.
     */
    public void writeTo(final CharBuffer out) {
        // With -1 the output has no line breaks and no indentation.
        writeIndented(out, -1);
    }

    /**
     Write this XmlElement to the given buffer in XML format.

     @param out The target buffer.
     @param indent The indent level, or -1 if no indenting is desired.
     */
    public void writeIndented(
        final CharBuffer out,
        final int indent) {
        writeIndent(out, indent);
        final int childIndent;
        if (indent < 0) {
            childIndent = -1;
        }
        else {
            childIndent = indent + 4;
        }
        out.a('<');
        out.b(getQualifiedName());
        if (attributes != null) {
            int i = 0;
            final int count = attributes.d0();
            while (i < count) {
                final XmlAttribute attribute = attributes.get(i);
                out.a(' ');
                if (attribute.getPrefix() != null && attribute.getPrefix().length() != 0) {
                    out.b(attribute.getPrefix());
                    out.a(':');
                }
                out.b(attribute.getName());
                out.b("=\"");
                writeEscaped(out, attribute.getValue());
                out.b("\"");
                ++i;
            }
        }
        // An empty children list, including one created by getChildren, still writes as
        // self-closing.
        if (children == null || ((NodeList) ObjectFunctions.b(children)).d0() <= 0) {
            out.b("/>");
        }
        else {
            out.a('>');
            int textCount = 0;
            final int count = children.d0();
            int i = 0;
            while (i < count) {
                if (children.get(i).getNodeType() == 3) {
                    ++textCount;
                }
                ++i;
            }
            // A lone text child is written inline between the tags, as in <a>x</a>, instead of on
            // lines of its own.
            if (textCount == 1 && children.d0() == 1) {
                final String text = getText();
                // When indenting and the text node reports isElement, its text goes on separate
                // lines indented four spaces beyond the tag. It is not escaped on this path, so
                // CDATA wraps it whenever it holds <, > or &.
                if (XmlTextCaster.cast(children.getLast()).isElement() && indent >= 0) {
                    boolean needsCData = false;
                    if (p2_2.s(text, '<') != -1 || p2_2.s(text, '>') != -1 || p2_2.s(text, '&') != -1) {
                        needsCData = true;
                    }
                    if (needsCData) {
                        out.b("<![CDATA[");
                    }
                    out.a('\n');
                    out.b(TextIndenter.indentText(text, indent + 4));
                    writeIndent(out, indent);
                    if (needsCData) {
                        out.b("]]>");
                    }
                }
                else {
                    writeEscaped(out, text);
                }
                out.b("</");
                out.b(getQualifiedName());
                out.b(">");
                if (indent >= 0) {
                    out.a('\n');
                }
                // The newline was written just above. Returning here skips the one at the end of
                // the method, so it is not doubled.
                return;
            }
            else {
                if (indent >= 0) {
                    out.a('\n');
                }
                i = 0;
                final int count2 = children.d0();
                while (i < count2) {
                    final XmlNode child = children.get(i);
                    switch (child.getNodeType()) {
                    case 2: {
                        final XmlElement element = XmlElementCaster.cast(child);
                        element.writeIndented(out, childIndent);
                        break;
                    }

                    case 3: {
                        final TextNode tn = XmlTextCaster.cast(child);
                        final String text = tn.getText();
                        // When indenting, text that trimText flags is dropped because the writer
                        // supplies its own line breaks. Without indenting, all text is kept.
                        final boolean trimText = childIndent >= 0 && StringEquality.c(p2_2.Z(text), "");
                        if (!trimText) {
                            writeIndent(out, childIndent);
                            writeEscaped(out, text);
                            if (childIndent < 0) {
                                break;
                            }
                            out.a('\n');
                        }
                        break;
                    }

                    // Comment text is written without escaping.
                    case 1: {
                        final XmlComment c = XmlCommentCaster.cast(child);
                        writeIndent(out, childIndent);
                        out.b("<!--");
                        out.b(c.getText());
                        out.b("-->");
                        if (childIndent < 0) {
                            break;
                        }
                        out.a('\n');
                        break;
                    }

                    // Any node type other than 1, 2 or 3 throws UndefinedException, possibly after
                    // part of the output has already been written.
                    default:
                        throw new UndefinedException();
                    }
                    ++i;
                }
                if (indent >= 0) {
                    writeIndent(out, indent);
                }
                out.b("</");
                out.b(getQualifiedName());
                out.a('>');
            }
        }
        // When indenting, each element ends with a newline so that siblings start on fresh lines.
        // For example, at indent 0 the output is <a>, newline, four spaces, <b/>, newline, </a>,
        // newline.
        if (indent >= 0) {
            out.a('\n');
        }
    }

    /**
     Gets the list of XmlElement children whose name matches a given name.

     @param name The name of children to find.

     */
    public XmlElementList getChildElementsByName(final String name) {
        XmlElementList children = new XmlElementList();
        if (this.children != null) {
            int i = 0;
            final int count = this.children.d0();
            while (i < count) {
                final XmlNode n = this.children.get(i);
                if (n.getNodeType() == 2) {
                    final XmlElement element = XmlElementCaster.cast(n);
                    // A child matches on either its local or its qualified name, so foo also finds
                    // an element whose local name is foo under any prefix.
                    if (StringEquality.c(element.getLocalName(), name) || StringEquality.c(element.getQualifiedName(), name)) {
                        children.addElement(element);
                    }
                }
                ++i;
            }
        }
        return children;
    }

    /**
     Returns the value of the named attribute, or null.

     @param name A qualified name, namespace, or local name.

     @return The value of the named attribute, or null if name not found.

     */
    public String getAttribute(final String name) {
        String result = null;
        if (attributes != null) {
            int i = 0;
            final int count = attributes.d0();
            while (i < count) {
                final XmlAttribute a = attributes.get(i);
                // Returns the first match by namespace or name. An attribute that is present with
                // an empty value gives an empty string, not null.
                if (StringEquality.c(a.getNamespace(), name) || StringEquality.c(a.getName(), name)) {
                    result = a.getValue();
                    break;
                }
                ++i;
            }
        }
        return result;
    }

    /**
     * Creates and stores the list on first use, so this never returns null and changes to the list
     * apply to this element.
     */
    public XmlAttributeList getAttributes() {
        XmlAttributeList list = this.attributes;
        if (list == null) {
            list = new XmlAttributeList();
            this.attributes = list;
        }
        return list;
    }

    /**
     The collection of child nodes of this XmlElement.
     This property is never void.
     If there are no children, it returns an empty collection.
     Returns a list of child nodes.
     Returns an empty list if there are no children.
     */
    public NodeList getChildren() {
        NodeList list = this.children;
        if (list == null) {
            list = new NodeList();
            this.children = list;
        }
        return list;
    }

    /**
     Finds the first child XmlElement with the specified name.

     @param name The name of the child to return.

     */
    public XmlElement getChildElement(final String name) {
        // Returns the first match in child order, by local or qualified name, or null when there
        // is none.
        XmlElement result = null;
        if (children != null) {
            int i =
                0;
            final int count = children.d0();
            while (i < count) {
                final XmlNode node = children.get(i);
                if (node.getNodeType() == 2) {
                    final XmlElement e = XmlElementCaster.cast(node);
                    if (StringEquality.c(e.getLocalName(), name) || StringEquality.c(e.getQualifiedName(), name)) {
                        result = e;
                        break;
                    }
                }
                ++i;
            }
        }
        return result;
    }

    /**
     Returns a collection of all child XmlElement nodes objects.

     */
    public XmlElementList getChildElements() {
        final XmlElementList list = new XmlElementList();
        if (this.children != null) {
            int i = 0;
            final int count = this.children.d0();
            while (i < count) {
                final XmlNode node = this.children.get(i);
                if (node.getNodeType() == 2) {
                    list.addElement(XmlElementCaster.cast(node));
                }
                ++i;
            }
        }
        return list;
    }

    /**
     Returns the line number of this element's location in the original source,
     or 0 if none was set.
     */
    public final int getLineNumber() {
        return this.lineNumber;
    }

    /**
     Returns the local name of this element, or the qualified name if
     no namespace is assigned.
     */
    public final String getLocalName() {
        return this.localName;
    }

    /**
     Returns this XmlElement in XML form.
     */
    @Override
    public String toString() {
        final CharBuffer s = new CharBuffer();
        writeTo(s);
        return s.toString();
    }

    /**
     Returns the namespace URI bound to the current namespace prefix for this element,
     or the default namespace if there is no prefix.
     */
    public final String getNamespaceUri() {
        return this.namespaceUri;
    }

    /**
     Returns the qualified name of this element.
     For example `myns:foo` or `bar` for a name with no namespace.
     */
    public final String getQualifiedName() {
        return this.qualifiedName;
    }

    /**
     Returns the namespace prefix of this element, or null if none.
     */
    public final String getPrefix() {
        return this.prefix;
    }

    /**
     Gets the value of the attribute named <paramref name="name"/>.
     If the attribute does not exist, throws an exception.

     @param name The name of the attribute to return.
     */
    public String getRequiredAttribute(final String name) {
        // Only a missing attribute throws; one with an empty value is returned.
        final String value = getAttribute(name);
        if (value == null) {
            throw XmlException.g(CharBuffer.m(getLocationPrefix(), "Missing required attribute '", name, "' in element '", getQualifiedName(), "'."));
        }
        return value;
    }

    /**
     Finds the first child XmlElement with the specified name.
     If not found, throws an exception.

     @param name The name of the child to return.
     */
    public XmlElement getRequiredChildElement(final String name) {
        final XmlElement e = getChildElement(name);
        if (e == null) {
            throw XmlException.g(CharBuffer.m(getLocationPrefix(), "Missing required element '", name, "' in element '", getQualifiedName(), "'."));
        }
        return e;
    }

    /**
     Returns the base URI of this element, or null.
     */
    public final String getBaseUri() {
        return this.baseUri;
    }

    /**
     Gets the concatenated text of all child XmlText nodes of this element.
     */
    public String getText() {
        // Only direct text children count, so comments and text inside child elements are skipped.
        // With no text children the result is an empty string.
        CharBuffer s = new CharBuffer();
        if (children != null) {
            int i = 0;
            final int count = children.d0();
            while (i < count) {
                final XmlNode node = children.get(i);
                if (node.getNodeType() == 3) {
                    final TextNode text = XmlTextCaster.cast(node);
                    s.b(text.getText());
                }
                ++i;
            }
        }
        return s.toString();
    }
}
