package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UnaryCallback;

/**
 *  Filters entity collections with a predicate function.
 *
 */
abstract class CollectionFilter {

    /**
     * Filters an entity collection with a specified predicate function.
     * 
     * @param collection An entity collection.
     * @param predicate A predicate function to filter entities with.
     * @return Returns a collection of entities that satisfy the specified function.
     */
    public static EntityValueList filter(EntityValueList collection, UnaryCallback<EntityValue, Boolean> predicate) {
        // A new list is returned and the input is left unchanged. Matching entities keep their
        // order.
        EntityValueList result = new EntityValueList();
        int elementCount = collection.d0();
        for (int elementIndex = 0; elementIndex < elementCount; elementIndex += 1) {
            EntityValue element = collection.C0(elementIndex);
            // The predicate runs once per element in index order. A null Boolean result throws
            // NullPointerException on unboxing.
            if (predicate.call(element)) {
                result.m0(element);
            }
        }
        return result;
    }

}
