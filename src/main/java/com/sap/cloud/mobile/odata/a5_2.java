package com.sap.cloud.mobile.odata;

/**
 * Complex types, in order.
 */
public class a5_2 extends ca_2 {
    public static final a5_2 X = new a5_2(Integer.MIN_VALUE);

    public a5_2() {
        this(16);
    }

    public a5_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(z4_2 item) {
        Y().a(item);
    }

    public final z4_2 o0(int index) {
        return (z4_2) Y().h(index);
    }
}
