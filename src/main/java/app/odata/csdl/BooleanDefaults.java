/*
 * Turns a nullable Boolean into a primitive boolean, returning the caller's default when the value
 * is null.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.BooleanUnboxing;

abstract class BooleanDefaults {

    public static boolean orDefault(Boolean value, boolean default_) {
        if (value == null) {
            return default_;
        } else {
            return BooleanUnboxing.a(value);
        }
    }
}
