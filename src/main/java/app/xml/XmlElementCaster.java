/*
 * Narrows an Object to XmlElement; null or any other type ends in the CastException.e throw.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class XmlElementCaster {
    public static XmlElement cast(Object value) {
        if (!(value instanceof XmlElement)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.xml.XmlElement");
        }
        return (XmlElement) value;
    }
}
