package com.sap.cloud.mobile.odata;

/**
 * List of paths (the grouping paths of a groupby).
 */
public class ic extends ca_2 {
    public ic() {
        this(4);
    }

    public ic(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(hc item) {
        Y().a(item);
    }

    public final hc n0(int index) {
        return (hc) Y().h(index);
    }
}
