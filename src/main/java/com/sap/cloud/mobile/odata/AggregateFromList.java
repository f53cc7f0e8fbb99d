/*
 * Typed list of "from" items: m0 appends through the ListBase store Y(), and n0 reads the item at
 * an index and casts it back to AggregateFrom.
 */
package com.sap.cloud.mobile.odata;

/**
 * List of "from" items of an aggregate expression.
 */
public class AggregateFromList extends ListBase {
    public AggregateFromList() {
        this(4);
    }

    public AggregateFromList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(AggregateFrom item) {
        Y().a(item);
    }

    public final AggregateFrom n0(int index) {
        return (AggregateFrom) Y().h(index);
    }
}
