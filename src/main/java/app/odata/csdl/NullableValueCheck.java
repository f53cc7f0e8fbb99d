package app.odata.csdl;

import com.sap.cloud.mobile.odata.v7_2;

abstract class NullableValueCheck {

    /**
     * Null counts as a match along with any v7_2 instance.
     */
    public static boolean isNullOrValue(Object object) {
        if (object == null) {
            return true;
        } else if (object instanceof v7_2) {
            return true;
        }
        return false;
    }
}
