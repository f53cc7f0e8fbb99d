package com.sap.cloud.mobile.odata;

/**
 * The given query, or a new one for null.
 */
abstract class DataQueryDefaults {
    public static DataQuery a(DataQuery query) {
        return query != null ? query : new DataQuery();
    }
}
