package com.sap.cloud.mobile.odata;

/**
 * Order-by item: a value and its sort order.
 */
public class pe {
    private QueryValue value;
    private SortOrder order = SortOrder.ASCENDING;

    public final SortOrder a() {
        return order;
    }

    public final QueryValue c() {
        return value;
    }

    public final void d(SortOrder value) {
        order = value;
    }

    public final void e(QueryValue item) {
        value = item;
    }

    /**
     * The property ordered by, when the value is one.
     */
    public final Property f() {
        return value instanceof Property ? (Property) value : null;
    }
}
