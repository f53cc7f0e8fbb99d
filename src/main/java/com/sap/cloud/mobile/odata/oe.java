package com.sap.cloud.mobile.odata;

/**
 * Type definitions by qualified name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class oe extends va_2 {
    public static final oe X = new oe(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

    public oe() {
        this(16);
    }

    public oe(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.f3_2(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.d3_2 U() {
        return s;
    }

    /**
     * The item with the name, or null.
     */
    public final me W(String name) {
        return (me) s.l(name);
    }

    public final boolean Y(String name) {
        return s.n(name);
    }

    public final void b0(String name, me item) {
        s.r(name, item);
    }

    /**
     * The items, in the order added.
     */
    public final ne d0() {
        ne result = new ne(size());
        s.c(result.Y());
        return result;
    }
}
