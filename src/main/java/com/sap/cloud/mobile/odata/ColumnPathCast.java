/*
 * Checks that an object is a PropertyPathResolver and returns it typed, failing otherwise.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * {@link PropertyPathResolver} cast utility.
 */
abstract class ColumnPathCast {

    public static PropertyPathResolver cast (Object value) {
        if (!(value instanceof PropertyPathResolver)) {
            // A null value also fails, because instanceof is false for null.
            throw CastException.ofValue (value, "com.sap.cloud.mobile.odata.ColumnPath");
        }
        return (PropertyPathResolver)value;
    }

}
