package com.sap.cloud.mobile.odata;

/**
 * Annotation terms by qualified name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class c6_2 extends va_2 {
    public static final c6_2 X = new c6_2(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

    public c6_2() {
        this(16);
    }

    public c6_2(int initialCapacity) {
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
    public final l_2 W(String name) {
        return (l_2) s.l(name);
    }

    public final boolean Y(String name) {
        return s.n(name);
    }

    public final void b0(String name, l_2 item) {
        s.r(name, item);
    }
}
