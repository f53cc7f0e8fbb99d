/*
 * Casts an object to ValueHolder; null and any other type throw CastException, since instanceof is
 * false for null.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ValueHolderCast {
    public static ValueHolder cast(Object value) {
        if (value instanceof ValueHolder) {
            return (ValueHolder) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.csdl.ValueHolder");
        }
    }
}
