/*
 * Ordered list of entity types on ListBase, where m0 appends through the Y() store and o0 reads by
 * index, casting back to EntityType.
 */
package com.sap.cloud.mobile.odata;

/**
 * Entity types, in order.
 */
public class EntityTypeList extends ListBase {
    public static final EntityTypeList X = new EntityTypeList(Integer.MIN_VALUE);

    public EntityTypeList() {
        this(16);
    }

    public EntityTypeList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(EntityType item) {
        Y().a(item);
    }

    public final EntityType o0(int index) {
        return (EntityType) Y().h(index);
    }
}
