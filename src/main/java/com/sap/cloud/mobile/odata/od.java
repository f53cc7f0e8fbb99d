package com.sap.cloud.mobile.odata;

/**
 * Target of a query: an entity set, or an entity key within it, as a path.
 */
public class od {
    private EntitySet entitySet;
    private EntityKey key;

    public final PropertyPath a() {
        return PropertyPath.Q0(entitySet, key);
    }

    public final EntityKey b() {
        return key;
    }

    public final EntitySet c() {
        return entitySet;
    }

    public final void d(EntityKey value) {
        key = value;
    }

    public final void e(EntitySet value) {
        entitySet = value;
    }
}
