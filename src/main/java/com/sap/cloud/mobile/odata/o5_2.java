package com.sap.cloud.mobile.odata;

/**
 * Data methods, in order.
 */
public class o5_2 extends ca_2 {
    public static final o5_2 X = new o5_2(Integer.MIN_VALUE);

    public o5_2() {
        this(16);
    }

    public o5_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(m5_2 item) {
        Y().a(item);
    }

    public final m5_2 p0(int index) {
        return (m5_2) Y().h(index);
    }
}
