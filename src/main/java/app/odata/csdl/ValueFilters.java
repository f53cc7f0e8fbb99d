/*
 * Returns a new fc that holds, in source order, the Property elements of source for which
 * predicate yields true.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.core.OneArgFunction;

public abstract class ValueFilters {

    public static fc filter(fc source, OneArgFunction<Property, Boolean> predicate) {
        fc the = new fc();
        final int limit = source.d0();
        for (int index = 0; index < limit; ++index) {
            Property value = source.q0(index);
            // The Boolean is auto-unboxed, so a null result from predicate throws
            // NullPointerException.
            if (predicate.call(value)) {
                the.m0(value);
            }
        }
        return the;
    }
}
