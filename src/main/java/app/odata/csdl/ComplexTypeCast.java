/*
 * Narrows an Object to ComplexType, or throws the exception that CastException.e builds from the
 * value and the type name; null also throws, since instanceof is false for null.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class ComplexTypeCast {

    public static ComplexType cast(Object value) {
        if (value instanceof ComplexType) {
            return (ComplexType) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ComplexType");
        }
    }
}
