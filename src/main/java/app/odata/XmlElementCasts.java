package app.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import app.xml.XmlElement;

abstract class XmlElementCasts {

  /**
   * Casts {@code instance} to {@code XmlElement}.
   *
   * @return The result of casting instance to {@code XmlElement}.
   */
  public static XmlElement asXmlElement(Object instance) {
    // A null instance also fails here, because instanceof is false for null.
    if (!(instance instanceof XmlElement)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.xml.XmlElement");
    }
    return (XmlElement)instance;
  }

}
