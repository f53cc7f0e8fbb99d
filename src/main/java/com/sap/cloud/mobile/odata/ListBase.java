package com.sap.cloud.mobile.odata;

/**
 * Base of the typed lists (fc, we, DataValueList, ge, ExpandItemList, DataValueListView, DataValueMap.b_2): their elements sit in one
 * untyped store. Integer.MIN_VALUE as capacity makes the shared empty instances of the subclasses.
 * As a value, a list is a collection (type code 46).
 */
public abstract class ListBase extends DataValue {
    private com.sap.cloud.mobile.odata.core.UntypedList store;
    private boolean mixed = false;

    public ListBase(int initialCapacity) {
        this.store = new com.sap.cloud.mobile.odata.core.UntypedList(initialCapacity == Integer.MIN_VALUE ? 0 : initialCapacity);
    }

    /**
     * Order used by j0(); subclasses give their element order.
     */
    public com.sap.cloud.mobile.odata.core.Comparer U() {
        return null;
    }

    /**
     * Equality of elements; subclasses give their own.
     */
    public com.sap.cloud.mobile.odata.core.Equivalence W() {
        return null;
    }

    public final com.sap.cloud.mobile.odata.core.UntypedList Y() {
        return this.store;
    }

    /**
     * Takes another list's store as this list's.
     */
    final void l0(com.sap.cloud.mobile.odata.core.UntypedList store) {
        this.store = store;
    }

    /**
     * Records that the list was copied from source, and whether items of another kind were left out.
     */
    final void i0(ListBase source, boolean skipped) {
        mixed = skipped || source.mixed;
    }

    /**
     * Removes the last item.
     */
    public final void f0() {
        this.store.removeLast();
    }

    @Override
    public int T() {
        return 46;
    }

    @Override
    public a6_2 c() {
        return a6_2.C(u4_2.d);
    }

    public final int d0() {
        return this.store.o();
    }

    public final boolean isEmpty() {
        return d0() == 0;
    }

    public final void j0() {
        k0(U());
    }

    /**
     * Sorts in place, keeping the order of equal elements.
     */
    public final void k0(final com.sap.cloud.mobile.odata.core.Comparer comparator) {
        int count = d0();
        java.util.List<Object> items = new java.util.ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(this.store.h(i));
        }
        items.sort(comparator::a);
        for (int i = 0; i < count; i++) {
            this.store.x(i, items.get(i));
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        int count = d0();
        for (int i = 0; i < count; i++) {
            if (i != 0) {
                text.append(",");
            }
            text.append(this.store.h(i));
        }
        return text.append("]").toString();
    }
}
