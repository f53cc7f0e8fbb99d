package com.sap.cloud.mobile.odata;

/**
 * Complex types by qualified name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class b5_2 extends va_2 {
    public static final b5_2 X = new b5_2(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

    public b5_2() {
        this(16);
    }

    public b5_2(int initialCapacity) {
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
    public final z4_2 W(String name) {
        return (z4_2) s.l(name);
    }

    public final boolean Y(String name) {
        return s.n(name);
    }

    public final void b0(String name, z4_2 item) {
        s.r(name, item);
    }

    /**
     * The items, in the order added.
     */
    public final a5_2 e0() {
        a5_2 result = new a5_2(size());
        s.c(result.Y());
        return result;
    }
}
