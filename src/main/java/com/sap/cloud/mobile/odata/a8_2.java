package com.sap.cloud.mobile.odata;

/**
 * Enum types by qualified name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class a8_2 extends va_2 {
    public static final a8_2 X = new a8_2(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

    public a8_2() {
        this(16);
    }

    public a8_2(int initialCapacity) {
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
    public final y7_2 W(String name) {
        return (y7_2) s.l(name);
    }

    public final boolean Y(String name) {
        return s.n(name);
    }

    public final void b0(String name, y7_2 item) {
        s.r(name, item);
    }

    /**
     * The items, in the order added.
     */
    public final z7_2 e0() {
        z7_2 result = new z7_2(size());
        s.c(result.Y());
        return result;
    }
}
