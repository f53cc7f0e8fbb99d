package app.odata.csdl;

import com.sap.cloud.mobile.odata.EntityValue;

abstract class NullableValueCheck {

    /**
     * Null counts as a match along with any EntityValue instance.
     */
    public static boolean isNullOrValue(Object object) {
        if (object == null) {
            return true;
        } else if (object instanceof EntityValue) {
            return true;
        }
        return false;
    }
}
