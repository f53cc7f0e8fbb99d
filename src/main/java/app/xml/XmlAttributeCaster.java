/*
 * Narrows an Object to XmlAttribute; null or any other type leads to the throw built by
 * CastException.e.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class XmlAttributeCaster {
    public static XmlAttribute cast(Object value) {
        if (!(value instanceof XmlAttribute)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.xml.XmlAttribute");
        }
        return (XmlAttribute) value;
    }
}
