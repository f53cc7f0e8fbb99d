/*
 * Holds one XML attribute in mutable name, namespace, namespace URI, prefix and value fields. The
 * factories fill the name and prefix from a parsed QName, and withValue sets the value in place.
 * toString hands CharBuffer.k the name, the =' opener, the value after p2_2.b0, and a closing
 * quote.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.CharBuffer;

public class XmlAttribute {
    /**
     * name, namespace and value start as empty strings, while namespaceUri and prefix start as
     * null.
     */
    private String name = "";
    private String namespace = "";
    private String namespaceUri;
    private String prefix;
    private String value = "";

    private static XmlAttribute create(String namespace, String prefix, String name) {
        XmlAttribute result = new XmlAttribute();
        result.setNamespace(namespace);
        result.setPrefix(prefix);
        result.setName(name);
        return result;
    }

    public static XmlAttribute fromString(String str) {
        return fromName(QName.parse(str));
    }

    public static XmlAttribute fromName(QName name) {
        // The namespace is set to null here, replacing its empty-string default, and namespaceUri
        // is left null.
        return create(null, name.getPrefix(), name.getLocalName());
    }

    public final String getName() {
        return this.name;
    }

    public final String getNamespace() {
        return this.namespace;
    }

    public final String getNamespaceUri() {
        return this.namespaceUri;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setName(String v) {
        this.name = v;
    }

    public final void setNamespace(String v) {
        this.namespace = v;
    }

    public final void setNamespaceUri(String v) {
        this.namespaceUri = v;
    }

    public final void setPrefix(String v) {
        this.prefix = v;
    }

    public final void setValue(String v) {
        this.value = v;
    }

    @Override
    public String toString() {
        return CharBuffer.k(getName(), "='", p2_2.b0(getValue()), "'");
    }

    /**
     * Changes this instance and returns it, so chaining on an attribute that is shared changes it
     * for every holder.
     */
    public XmlAttribute withValue(String v) {
        setValue(v);
        return this;
    }
}
