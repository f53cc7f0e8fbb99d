package com.sap.cloud.mobile.odata;

/**
 * Entity types by qualified name. Integer.MIN_VALUE keeps the shared empty store; other capacities get their own.
 */
public class u7_2 extends va_2 {
    private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

    public u7_2() {
        this(16);
    }

    public u7_2(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.f3_2(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.d3_2 U() {
        return s;
    }

    public final s7_2 Y(String name) {
        return (s7_2) s.l(name);
    }

    public final void W(String name, s7_2 value) {
        s.r(name, value);
    }

    /**
     * The entity types, in the order added.
     */
    public final t7_2 f0() {
        t7_2 result = new t7_2(size());
        s.c(result.Y());
        return result;
    }
}
