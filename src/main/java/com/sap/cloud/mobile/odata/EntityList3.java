package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * List of data requests
 */
public class EntityList3  extends CollectionBase
 implements Iterable<RequestItem> 

{
    /**
     * Shared instance built with Integer.MIN_VALUE instead of a real capacity, the same marker
     * ArrayHolder tests to skip allocating storage.
     */
    public static final EntityList3 EMPTY = new EntityList3(Integer.MIN_VALUE);

    /**
     * Create an empty collection
     */
    public EntityList3() {
        // Default initial capacity is 4.
        this(4);
    }

    /**
     * Create an empty collection, with initial storage for the given number of items
     *
     * @param initialCapacity  the size of storage to allocate in this collection
     */
    public EntityList3(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public Iterator<RequestItem> iterator() {
        // Iterates through a ValueList view over this collection.
        return this.asList().iterator();
    }

    /**
     * Append an item to the collection
     *
     * @param value the item to append
     */
    public final void add( RequestItem value) {
        this.getStore().add(value);
    }

    /**
     * Get an item in the collection
     *
     * @param index the index of the item
     * @return the item at the requested index
     */
    public final  RequestItem getItem(int index) {
        // Items are stored untyped and cast to RequestItem on every read.
        return PendingRequestCast.cast(this.getStore().get(index));
    }

    private CloudSyncProvider owner;

    /* package scope */
    void setOwner(CloudSyncProvider owner) {
        this.owner = owner;
    }

    /**
     * Gets the first item in this collection
     *
     * @return First element
     */
    public final  RequestItem getFirst() {
        return PendingRequestCast.cast(this.getStore().get(0));
    }

    /**
     * Gets a range of the items in this collection as a new collection
     *
     * @param index the index of the first item
     * @param len the index after the last item
     * @return a new collection containing the items
     */
    public final EntityList3 subList(int index, int len) {
        ObjectList store = this.getStore();
        // Both bounds are clamped before copying, and len is an exclusive end index: subList(2, 5)
        // copies items 2, 3 and 4 into a list presized to 3.
        index = store.clampStartIndex(index);
        len = store.clampEndIndex(len);
        EntityList3 result = new EntityList3(len - index);
        result.getStore().addRange(store, index, len);
        return result;
    }


    public List<RequestItem> asList() {
        return new ValueList<RequestItem>(this);
    }



	private boolean validateAdd = true;
	private boolean validateSet = true;
	private boolean validateRemove = true;
}
