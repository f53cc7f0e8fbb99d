/*
 * Static helpers that turn an XmlDocument or XmlElement into a string by having it write into a
 * new CharBuffer. The unindented variants pass indent 0, not the -1 used by
 * ProcessingInstruction.write.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CharBuffer;

/**
 * Serializes XML documents and elements to strings.
 */
public abstract class XmlSerializer extends Object {

  public static String serializeDocType(XmlDocument doc) {
    return serializeDocTypeIndented(doc, 0);
  }

  public static String serializeDocTypeIndented(XmlDocument doc, int indent) {
    CharBuffer buf = new CharBuffer();
    doc.writeIndented(buf, indent);
    return buf.toString();
  }

  public static String serializeElement(XmlElement element) {
    return serializeElementIndented(element, 0);
  }

  public static String serializeElementIndented(XmlElement element, int indent) {
    CharBuffer buf = new CharBuffer();
    element.writeIndented(buf, indent);
    return buf.toString();
  }

}
