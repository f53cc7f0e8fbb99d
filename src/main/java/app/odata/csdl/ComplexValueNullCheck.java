/*
 * Reports true for null or for any c5_2 instance, and false for every other object.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.c5_2;

abstract class ComplexValueNullCheck {

    public static boolean isNullOrComplexValue(Object object) {
        if (object == null) {
            return true;
        } else if (object instanceof c5_2) {
            return true;
        }
        return false;
    }
}
