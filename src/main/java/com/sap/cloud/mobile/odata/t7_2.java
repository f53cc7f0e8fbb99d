package com.sap.cloud.mobile.odata;

/**
 * Entity types, in order.
 */
public class t7_2 extends ca_2 {
    public static final t7_2 X = new t7_2(Integer.MIN_VALUE);

    public t7_2() {
        this(16);
    }

    public t7_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(s7_2 item) {
        Y().a(item);
    }

    public final s7_2 o0(int index) {
        return (s7_2) Y().h(index);
    }
}
