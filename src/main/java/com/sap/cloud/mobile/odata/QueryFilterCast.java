/*
 * Casts to QueryFilter but passes null through as null; any other value that is not a QueryFilter
 * throws CastException.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class QueryFilterCast {
    public static QueryFilter a(Object input) {
        if (input == null) {
            return null;
        }
        if (!(input instanceof QueryFilter)) {
            throw CastException.e(input, "com.sap.cloud.mobile.odata.QueryFilter");
        }
        return (QueryFilter) input;
    }
}
