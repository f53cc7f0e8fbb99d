package com.sap.cloud.mobile.odata;

/**
 * Items of a geometry collection.
 */
public class h9_2 extends ca_2 {
    public h9_2() {
        this(4);
    }

    public h9_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(g9_2 item) {
        Y().a(item);
    }

    public final g9_2 n0(int index) {
        return (g9_2) Y().h(index);
    }
}
