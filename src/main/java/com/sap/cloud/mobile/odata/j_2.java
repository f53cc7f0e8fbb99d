package com.sap.cloud.mobile.odata;

/**
 * Annotations, in order.
 */
public class j_2 extends ca_2 {
    public static final j_2 X = new j_2(Integer.MIN_VALUE);

    public j_2() {
        this(16);
    }

    public j_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void n0(i_2 item) {
        Y().a(item);
    }

    public final i_2 m0(int index) {
        return (i_2) Y().h(index);
    }
}
