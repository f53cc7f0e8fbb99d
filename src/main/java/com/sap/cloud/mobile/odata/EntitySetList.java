/*
 * Ordered list of entity sets on ListBase, where m0 appends through the Y() store and n0 reads by
 * index, casting back to EntitySet.
 */
package com.sap.cloud.mobile.odata;

/**
 * Entity sets, in order.
 */
public class EntitySetList extends ListBase {
    public static final EntitySetList X = new EntitySetList(Integer.MIN_VALUE);

    public EntitySetList() {
        this(16);
    }

    public EntitySetList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(EntitySet item) {
        Y().a(item);
    }

    public final EntitySet n0(int index) {
        return (EntitySet) Y().h(index);
    }
}
