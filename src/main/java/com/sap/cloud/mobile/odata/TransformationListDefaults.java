package com.sap.cloud.mobile.odata;

/**
 * The given transformations, or an empty list for null.
 */
abstract class TransformationListDefaults {
    public static TransformValueList a(TransformValueList items) {
        return items != null ? items : new TransformValueList();
    }
}
