package com.sap.cloud.mobile.odata;

/**
 * Order-by items.
 */
public class qe extends ca_2 {
    public qe() {
        this(4);
    }

    public qe(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(pe item) {
        Y().a(item);
    }

    public final pe o0(int index) {
        return (pe) Y().h(index);
    }

    public final qe n0(pe item) {
        m0(item);
        return this;
    }
}
