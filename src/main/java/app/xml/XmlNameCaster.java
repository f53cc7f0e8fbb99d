/*
 * Narrows an Object to QName; null or any other type ends in the CastException.e throw.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class XmlNameCaster {
    public static QName cast(Object value) {
        if (!(value instanceof QName)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.xml.XmlName");
        }
        return (QName) value;
    }
}
