package com.sap.cloud.mobile.odata;

/**
 * List of "from" items of an aggregate expression.
 */
public class e_2 extends ca_2 {
    public e_2() {
        this(4);
    }

    public e_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(d_2 item) {
        Y().a(item);
    }

    public final d_2 n0(int index) {
        return (d_2) Y().h(index);
    }
}
