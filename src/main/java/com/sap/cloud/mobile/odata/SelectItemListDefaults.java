package com.sap.cloud.mobile.odata;

/**
 * The given select items, or an empty list for null.
 */
abstract class SelectItemListDefaults {
    public static SelectItemList a(SelectItemList items) {
        return items != null ? items : new SelectItemList();
    }
}
