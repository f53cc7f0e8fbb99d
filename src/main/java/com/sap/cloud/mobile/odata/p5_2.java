package com.sap.cloud.mobile.odata;

/**
 * Data methods by name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class p5_2 extends va_2 {
    public static final p5_2 X = new p5_2(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

    public p5_2() {
        this(16);
    }

    public p5_2(int initialCapacity) {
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
    public final m5_2 b0(String name) {
        return (m5_2) s.l(name);
    }

    public final boolean e0(String name) {
        return s.n(name);
    }

    public final void f0(String name, m5_2 item) {
        s.r(name, item);
    }

    /**
     * The items, in the order added.
     */
    public final o5_2 j0() {
        o5_2 result = new o5_2(size());
        s.c(result.Y());
        return result;
    }
}
