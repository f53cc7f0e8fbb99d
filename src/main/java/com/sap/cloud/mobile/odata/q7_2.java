package com.sap.cloud.mobile.odata;

/**
 * Entity sets by name. Integer.MIN_VALUE keeps the shared empty store; other capacities get their own.
 */
public class q7_2 extends va_2 {
    private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

    public q7_2() {
        this(16);
    }

    public q7_2(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.f3_2(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.d3_2 U() {
        return s;
    }

    public final o7_2 e0(String name) {
        return (o7_2) s.l(name);
    }

    public final void h0(String name, o7_2 value) {
        s.r(name, value);
    }

    /**
     * The entity sets, in the order added.
     */
    public final p7_2 l0() {
        p7_2 result = new p7_2(size());
        s.c(result.Y());
        return result;
    }

    public final p7_2 j0() {
        return l0();
    }

    public final boolean f0(String name) {
        return s.n(name);
    }
}
