/*
 * Checks that an object is a CharValue and returns it typed, otherwise throwing the error from
 * CastException.ofValue.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class CharValueCaster {
    public static CharValue cast(Object argument1) {
        if (!(argument1 instanceof CharValue)) {
            throw CastException.ofValue(argument1, "com.sap.cloud.mobile.odata.CharValue");
        }
        return ((CharValue) (argument1));
    }
}
