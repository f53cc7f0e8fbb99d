/*
 * Collection of arbitrary objects over the store inherited from CollectionBase; get passes each
 * stored entry through NonNullCast.castNonNull, and iteration walks a ValueList view of this
 * collection.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.NonNullCast;
import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class ObjectCollection extends CollectionBase implements java.lang.Iterable<Object> {
    public ObjectCollection() {
        this(4);
    }

    public ObjectCollection(int capacity) {
        super(capacity);
    }

    public Iterator<Object> iterator() {
        return asList().iterator();
    }

    public final void add(Object item) {
        getStore().add(item);
    }

    public final Object get(int index) {
        return NonNullCast.castNonNull(getStore().get(index));
    }

    public List<Object> asList() {
        return new ValueList<>(this);
    }

    /**
     * Shared instance created with capacity Integer.MIN_VALUE instead of a normal size.
     */
    public static final ObjectCollection EMPTY_SENTINEL = new ObjectCollection(Integer.MIN_VALUE);
}
