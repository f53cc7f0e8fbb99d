package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UnaryCallback;

abstract class CollectionCounter {
    /**
     * Counts items in the given collection that match the given [predicate].
     *
     * @param source [in] The source collection.
     * @param predicate [in] The predicate.
     */
    public static int countMatching(EntityValueList source,
            UnaryCallback<EntityValue, Boolean> predicate) {
        int result = 0;
          
        // Size is read once. The predicate is called exactly once per entity, in index order. An
        // empty list gives 0.
        for (int i = 0, n = source.d0(); i < n; i++) {
            // The Boolean result is unboxed, so the predicate must never return null.
            boolean include = predicate.call(source.C0(i));
            if (include)
                ++result;

        }
        return result;
    }
}
