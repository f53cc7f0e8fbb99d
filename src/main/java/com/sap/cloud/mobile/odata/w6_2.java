package com.sap.cloud.mobile.odata;

/**
 * The given query, or a new one for null.
 */
abstract class w6_2 {
    public static u5_2 a(u5_2 query) {
        return query != null ? query : new u5_2();
    }
}
