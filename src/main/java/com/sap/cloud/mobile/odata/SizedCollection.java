/*
 * Base for values backed by a NullableObjectSet; size, emptiness and the string form all come from
 * that set, and the type reported is CollectionTypes.SET.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.NullableObjectSet;

public abstract class SizedCollection extends AbstractValue {
    private NullableObjectSet contents = NullableObjectSet.EMPTY;

    public SizedCollection(int count) {
        // Integer.MIN_VALUE as count keeps the shared NullableObjectSet.EMPTY instead of
        // allocating a new set.
        if (count != Integer.MIN_VALUE) {
            contents = new NullableObjectSet(count);
        }
    }

    public final NullableObjectSet getContents() {
        return contents;
    }

    public DataType getType() {
        return CollectionTypes.SET;
    }

    public final boolean isEmpty() {
        return contents.isEmpty();
    }

    public final int size() {
        return contents.size();
    }

    public String toString() {
        return contents.toString();
    }
}
