package app.xml;

import com.sap.cloud.mobile.odata.core.s_2;

/**
 * Serializes XML documents and elements to strings.
 */
public abstract class XmlSerializer extends Object {

  /**
   * Uses indent 0.
   */
  public static String serializeDocType(XmlDocument doc) {
    return serializeDocTypeIndented(doc, 0);
  }

  public static String serializeDocTypeIndented(XmlDocument doc, int indent) {
    s_2 buf = new s_2();
    doc.writeIndented(buf, indent);
    return buf.toString();
  }

  /**
   * Uses indent 0, like serializeDocType.
   */
  public static String serializeElement(XmlElement element) {
    return serializeElementIndented(element, 0);
  }

  public static String serializeElementIndented(XmlElement element, int indent) {
    s_2 buf = new s_2();
    element.writeIndented(buf, indent);
    return buf.toString();
  }

}
