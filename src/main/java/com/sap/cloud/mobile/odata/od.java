package com.sap.cloud.mobile.odata;

/**
 * Target of a query: an entity set, or an entity key within it, as a path.
 */
public class od {
    private o7_2 entitySet;
    private n7_2 key;

    public final t5_2 a() {
        return t5_2.Q0(entitySet, key);
    }

    public final n7_2 b() {
        return key;
    }

    public final o7_2 c() {
        return entitySet;
    }

    public final void d(n7_2 value) {
        key = value;
    }

    public final void e(o7_2 value) {
        entitySet = value;
    }
}
