package com.sap.cloud.mobile.odata;

/**
 * Order-by item: a value and its sort order.
 */
public class pe {
    private id value;
    private SortOrder order = SortOrder.ASCENDING;

    public final SortOrder a() {
        return order;
    }

    public final id c() {
        return value;
    }

    public final void d(SortOrder value) {
        order = value;
    }

    public final void e(id item) {
        value = item;
    }

    /**
     * The property ordered by, when the value is one.
     */
    public final dc f() {
        return value instanceof dc ? (dc) value : null;
    }
}
