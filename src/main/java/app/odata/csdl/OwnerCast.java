/*
 * Casts an object to ValueHolder and throws a CastException built from the object when it is not
 * one.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class OwnerCast {
    public static ValueHolder toOwner(Object obj) {
        if (!(obj instanceof ValueHolder)) {
            throw CastException.e(obj, "com.sap.cloud.mobile.odata.csdl.CsdlOwner");
        }
        return (ValueHolder)obj;
    }
}
