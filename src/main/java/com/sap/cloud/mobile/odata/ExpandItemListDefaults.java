package com.sap.cloud.mobile.odata;

/**
 * The given expand items, or an empty list for null.
 */
abstract class ExpandItemListDefaults {
    public static ExpandItemList a(ExpandItemList items) {
        return items != null ? items : new ExpandItemList();
    }
}
