/*
 * A typed ListBase of EnumType items; X is a shared instance built by passing Integer.MIN_VALUE to
 * ListBase.
 */
package com.sap.cloud.mobile.odata;

/**
 * Enum types, in order.
 */
public class z7_2 extends ListBase {
    public static final z7_2 X = new z7_2(Integer.MIN_VALUE);

    public z7_2() {
        this(16);
    }

    public z7_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(EnumType item) {
        Y().a(item);
    }

    public final EnumType n0(int index) {
        return (EnumType) Y().h(index);
    }
}
