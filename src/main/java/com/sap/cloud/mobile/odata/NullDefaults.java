/*
 * Replaces a null TypeFacets with a new empty one so callers never receive null.
 */
package com.sap.cloud.mobile.odata;

abstract class NullDefaults {
    public static com.sap.cloud.mobile.odata.TypeFacets orEmpty(TypeFacets source) {
        return source == null ? new TypeFacets() : source;
    }
}
