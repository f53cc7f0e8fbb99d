package app.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class XmlProcessingInstructionCaster {
    /**
     * Checked cast to XmlProcessingInstruction. Any other type, or null, throws CastException.
     */
    public static XmlProcessingInstruction cast(Object value) {
        if (!(value instanceof XmlProcessingInstruction)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.xml.XmlProcessingInstruction");
        }
        return (XmlProcessingInstruction) value;
    }
}
