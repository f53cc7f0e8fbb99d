/*
 * Narrows an Object to TextNode; null or any other type ends in the CastException.e throw.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class XmlTextCaster {
    public static TextNode cast(Object value) {
        if (!(value instanceof TextNode)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.xml.XmlText");
        }
        return (TextNode) value;
    }
}
