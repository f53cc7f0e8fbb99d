/*
 * Narrows an Object to XmlComment; null or a value of another type goes to the CastException.e
 * throw.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class XmlCommentCaster {
    public static XmlComment cast(Object value) {
        if (!(value instanceof XmlComment)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.xml.XmlComment");
        }
        return (XmlComment) value;
    }
}
