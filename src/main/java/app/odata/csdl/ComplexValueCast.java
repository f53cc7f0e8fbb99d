/*
 * Narrows an Object to c5_2, or throws the exception that CastException.e builds; null fails the
 * instanceof test and so throws as well.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.c5_2;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class ComplexValueCast {

    public static c5_2 cast(Object value) {
        if (value instanceof c5_2) {
            return (c5_2) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.ComplexValue");
        }
    }
}
