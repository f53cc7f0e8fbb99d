package com.sap.cloud.mobile.odata;

/**
 * List of $apply transformations.
 */
public class hf extends ca_2 {
    public hf() {
        this(4);
    }

    public hf(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(gf item) {
        Y().a(item);
    }

    public final gf o0(int index) {
        return (gf) Y().h(index);
    }
}
