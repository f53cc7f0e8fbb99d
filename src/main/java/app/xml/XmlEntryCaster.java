/*
 * Narrows an Object to a NamedElementMap.Entry; null or any other type ends in the throw built by
 * CastException.e.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class XmlEntryCaster {
    public static NamedElementMap.Entry cast(Object value) {
        if (!(value instanceof NamedElementMap.Entry)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.xml.XmlElementMap.Entry");
        }
        return (NamedElementMap.Entry) value;
    }
}
