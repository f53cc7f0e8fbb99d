/*
 * Keeps order-by items in the untyped store from Y(), casting each back to pe on read.
 */
package com.sap.cloud.mobile.odata;

/**
 * Order-by items.
 */
public class SortItemList extends ListBase {
    public SortItemList() {
        this(4);
    }

    public SortItemList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(pe item) {
        Y().a(item);
    }

    public final pe o0(int index) {
        return (pe) Y().h(index);
    }

    /**
     * Appends through m0 and returns this list, so calls can be chained.
     */
    public final SortItemList n0(pe item) {
        m0(item);
        return this;
    }
}
