/*
 * Narrows an Object to XmlNode; null or a value of any other type ends in the CastException.e
 * throw.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class XmlNodeCaster {
    public static XmlNode cast(Object value) {
        if (!(value instanceof XmlNode)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.xml.XmlNode");
        }
        return (XmlNode) value;
    }
}
