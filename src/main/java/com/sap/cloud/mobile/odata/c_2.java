package com.sap.cloud.mobile.odata;

/**
 * List of aggregate expressions.
 */
public class c_2 extends ca_2 {
    public c_2() {
        this(4);
    }

    public c_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(b_2 item) {
        Y().a(item);
    }

    public final b_2 n0(int index) {
        return (b_2) Y().h(index);
    }
}
