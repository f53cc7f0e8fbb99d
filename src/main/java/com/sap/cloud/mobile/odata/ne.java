package com.sap.cloud.mobile.odata;

/**
 * Type definitions, in order.
 */
public class ne extends ca_2 {
    public static final ne X = new ne(Integer.MIN_VALUE);

    public ne() {
        this(16);
    }

    public ne(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(me item) {
        Y().a(item);
    }

    public final me o0(int index) {
        return (me) Y().h(index);
    }
}
