package com.sap.cloud.mobile.odata;

/**
 * Entity containers by name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class m7_2 extends va_2 {
    public static final m7_2 X = new m7_2(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

    public m7_2() {
        this(16);
    }

    public m7_2(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.f3_2(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.d3_2 U() {
        return s;
    }

    public final k7_2 Y(String name) {
        return (k7_2) s.l(name);
    }

    public final void b0(String name, k7_2 container) {
        s.r(name, container);
    }

    /**
     * The first container (the only one of a single-container service), or null.
     */
    public final k7_2 first() {
        com.sap.cloud.mobile.odata.core.c3_2 containers = new com.sap.cloud.mobile.odata.core.c3_2(size());
        s.c(containers);
        return containers.o() == 0 ? null : (k7_2) containers.h(0);
    }
}
