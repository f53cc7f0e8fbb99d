package com.sap.cloud.mobile.odata;

/**
 * Entity sets, in order.
 */
public class p7_2 extends ca_2 {
    public static final p7_2 X = new p7_2(Integer.MIN_VALUE);

    public p7_2() {
        this(16);
    }

    public p7_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(o7_2 item) {
        Y().a(item);
    }

    public final o7_2 n0(int index) {
        return (o7_2) Y().h(index);
    }
}
