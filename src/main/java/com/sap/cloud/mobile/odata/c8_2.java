package com.sap.cloud.mobile.odata;

/**
 * Enum members in declaration order. X is the shared empty list.
 */
public class c8_2 extends ca_2 {
    public static final c8_2 X = new c8_2(Integer.MIN_VALUE);

    public c8_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(b8_2 member) {
        Y().a(member);
    }

    public final b8_2 n0(int index) {
        return (b8_2) Y().h(index);
    }
}
