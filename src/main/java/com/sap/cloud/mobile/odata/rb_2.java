package com.sap.cloud.mobile.odata;

/**
 * Parameters of a data method call.
 */
public class rb_2 extends ca_2 {
    public rb_2() {
        this(4);
    }

    public rb_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(qb_2 item) {
        Y().a(item);
    }

    public final qb_2 p0(int index) {
        return (qb_2) Y().h(index);
    }
}
