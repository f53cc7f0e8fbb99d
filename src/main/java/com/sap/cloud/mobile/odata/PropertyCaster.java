/*
 * Checks that an object is a Property2 and returns it typed, otherwise throwing the error from
 * CastException.ofValue.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class PropertyCaster {
    public static Property2 cast(Object argument1) {
        if (!(argument1 instanceof Property2)) {
            throw CastException.ofValue(argument1, "com.sap.cloud.mobile.odata.Property");
        }
        return ((Property2) (argument1));
    }
}
