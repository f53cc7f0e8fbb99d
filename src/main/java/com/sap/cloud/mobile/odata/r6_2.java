package com.sap.cloud.mobile.odata;

/**
 * The given expand items, or an empty list for null.
 */
abstract class r6_2 {
    public static h8_2 a(h8_2 items) {
        return items != null ? items : new h8_2();
    }
}
