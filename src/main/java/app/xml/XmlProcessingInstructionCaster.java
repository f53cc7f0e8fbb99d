/*
 * Narrows an Object to ProcessingInstruction; null or a value of any other type ends in the throw
 * that CastException.e builds.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class XmlProcessingInstructionCaster {
    public static ProcessingInstruction cast(Object value) {
        if (!(value instanceof ProcessingInstruction)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.xml.XmlProcessingInstruction");
        }
        return (ProcessingInstruction) value;
    }
}
