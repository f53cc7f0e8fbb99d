package com.sap.cloud.mobile.odata;

/**
 * The given transformations, or an empty list for null.
 */
abstract class v6_2 {
    public static hf a(hf items) {
        return items != null ? items : new hf();
    }
}
