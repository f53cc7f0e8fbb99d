package com.sap.cloud.mobile.odata;

/**
 * The given select items, or an empty list for null.
 */
abstract class t6_2 {
    public static ge a(ge items) {
        return items != null ? items : new ge();
    }
}
