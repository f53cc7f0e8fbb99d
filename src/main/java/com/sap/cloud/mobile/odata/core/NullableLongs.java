/*
 * unboxOrDefault returns the default for null and otherwise the unboxed long.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class NullableLongs {

    public static long unboxOrDefault(Long self, long defaultValue) {
        if (self == null) return defaultValue;
        return LongValues.unboxLong(self);
    }
}
