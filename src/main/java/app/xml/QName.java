package app.xml;

import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunctions;

/**
 An XML identifier.
 */
public class QName
{
    private String prefix;
    private String localName = "";
    private String qualifiedName;
    /**
     * The string is stored as given, and parse does not validate names.
     */
    private static QName fromString(final String value) {
        QName result = new QName();
        result.setQualifiedName(value);
        return result;
    }

    /**
     Creates a QName from a qualified name string, which may be
     of prefixed or unprefixed form.

     @param value A qualified name in string form.

     @return A QName.
     */
    public static QName parse(final String value) {
        return fromString(value);
    }

    /**
     Returns the qualified name in eXtensible Markup Language (XML) form.
     */
    public String getQualifiedName() {
        // The stored qualified name takes precedence. Prefix and local name are joined with ':'
        // only when it is null, as after set is called with a null qualified name. For example, ns
        // and foo give ns:foo.
        final String qName = this.qualifiedName;
        if (qName != null) {
            return qName;
        }
        final String namespacePrefix = getPrefix();
        if (namespacePrefix != null) {
            return CharBuffer.i(CharBuffer.i(namespacePrefix, CharFunctions.f(':')), getLocalName());
        }
        return getLocalName();
    }

    /**
     Returns the local name, the name without namespace prefix.
     */
    public String getLocalName() {
        return this.localName;
    }

    /**
     Returns the namespace prefix of this name, or null.
     */
    public String getPrefix() {
        return this.prefix;
    }

    /**
     Sets the qualified name in string form.

     @param value The qualified name to set.
     */
    public void setQualifiedName(final String value) {
        this.qualifiedName = value;
        // A result of -1 means there is no colon, so the prefix is null and the local name is the
        // whole string. For example, ns:foo gives prefix ns and local name foo.
        final int colon = p2_2.s(value, ':');
        if (colon == -1) {
            set(null, value, value);
        }
        else {
            String prefix = p2_2.R(value, 0, colon);
            String localName = p2_2.Q(value, colon + 1);
            set(prefix, localName, value);
        }
    }

    void set(
        final String prefix,
        final String localName,
        final String qualifiedName) {
        this.prefix = prefix;
        this.localName = localName;
        this.qualifiedName = qualifiedName;
    }

    /**
     Returns the qualified Name
     */
    @Override
    public String toString() {
        return getQualifiedName();
    }
}
