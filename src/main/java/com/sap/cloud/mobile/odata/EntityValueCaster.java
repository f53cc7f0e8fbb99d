/*
 * Checks that an object is an EntityValue and returns it typed, otherwise throwing the error from
 * CastException.ofValue.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityValueCaster {
    public static EntityValue cast(Object argument1) {
        if (!(argument1 instanceof EntityValue)) {
            throw CastException.ofValue(argument1, "com.sap.cloud.mobile.odata.EntityValue");
        }
        return ((EntityValue) (argument1));
    }
}
