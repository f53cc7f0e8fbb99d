/*
 * Checks that an object is a YearMonthDuration and returns it typed, otherwise throwing the error
 * from CastException.ofValue.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class YearMonthDurationCaster {
    public static YearMonthDuration cast(Object argument1) {
        if (!(argument1 instanceof YearMonthDuration)) {
            throw CastException.ofValue(argument1, "com.sap.cloud.mobile.odata.YearMonthDuration");
        }
        return ((YearMonthDuration) (argument1));
    }
}
