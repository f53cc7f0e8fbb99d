/*
 * Turns a nullable Integer into a primitive int, returning the caller's default when the value is
 * null.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.IntegerBoxing;

abstract class IntegerDefaults {

    public static int orDefault(Integer value, int default_) {
        if (value == null) {
            return default_;
        } else {
            return IntegerBoxing.a(value);
        }
    }
}
