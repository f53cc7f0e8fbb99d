package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * List of enum types
 */
public class EnumTypeList  extends CollectionBase
 implements Iterable<EnumType2> 

{
    /**
     * Shared instance built with the Integer.MIN_VALUE capacity marker.
     */
    public static final EnumTypeList EMPTY = new EnumTypeList(Integer.MIN_VALUE);

    /**
     * Create an empty collection, with initial storage for the given number of items
     *
     * @param initialCapacity  the size of storage to allocate in this collection
     */
    public EnumTypeList(int initialCapacity) {
        super(initialCapacity);
    }


    @Override
    public ObjectComparator getComparator() {
        // Sorting and comparison order enum types by type name.
        return EnumTypeComparator.INSTANCE;
    }

    @Override
    public Iterator<EnumType2> iterator() {
        return this.asList().iterator();
    }

    /**
     * Get an item in the collection
     *
     * @param index the index of the item
     * @return the item at the requested index
     */
    public final EnumType2 getItem(int index) {
        return EnumTypeCaster.cast(this.getStore().get(index));
    }

    /**
     * Gets all items of this collection, starting with the first
     *
     * @return A new collection with all items
     */
    public final EnumTypeList getFirst() {
        // Returns every item as a new list, not a single element: skip(0) copies from index 0 to
        // the end.
        return this.skip(0);
    }

    /**
     * Skip some of the items in the collection
     *
     * @param count  the number of items to skip. Use <code>0</code> to keep the entire collection
     * @return A new collection with the remaining items
     */
    public final EnumTypeList skip(int count) {
        // Integer.MAX_VALUE is clamped to the size, so skip(2) on five items yields items 2, 3 and
        // 4.
        return this.subList(count, Integer.MAX_VALUE);
    }

    /**
     * Gets a range of the items in this collection as a new collection
     *
     * @param index the index of the first item
     * @param len the index after the last item
     * @return a new collection containing the items
     */
    public final EnumTypeList subList(int index, int len) {
        ObjectList store = this.getStore();
        // len is an exclusive end index: subList(1, 3) copies items 1 and 2.
        index = store.clampStartIndex(index);
        len = store.clampEndIndex(len);
        EnumTypeList result = new EnumTypeList(len - index);
        result.getStore().addRange(store, index, len);
        return result;
    }

    /**
     * Returns a compacted copy of the collection
     *
     * @return A new collection with the same content
     */
    public EnumTypeList copy() {
        EnumTypeList result = this.getFirst();
        // Only the new list is compacted; this one is left as it was.
        result.compact();
        return result;
    }


    public List<EnumType2> asList() {
        return new ValueList<EnumType2>(this);
    }


    static class EnumTypeComparator extends ObjectComparator {
        public static final EnumTypeComparator INSTANCE = new EnumTypeComparator();

        @Override
        public int compare(Object first, Object second) {
            // Both arguments are cast to EnumType2, then their type names are compared with
            // StringFunctions.compare.
            EnumType2 firstEnum = EnumTypeCaster.cast(first);
            EnumType2 secondEnum = EnumTypeCaster.cast(second);
            return StringFunctions.compare(firstEnum.getTypeName(), secondEnum.getTypeName());
        }
    }
}
