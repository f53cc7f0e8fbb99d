package com.sap.cloud.mobile.odata;

/**
 * Enum types, in order.
 */
public class z7_2 extends ca_2 {
    public static final z7_2 X = new z7_2(Integer.MIN_VALUE);

    public z7_2() {
        this(16);
    }

    public z7_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(y7_2 item) {
        Y().a(item);
    }

    public final y7_2 n0(int index) {
        return (y7_2) Y().h(index);
    }
}
