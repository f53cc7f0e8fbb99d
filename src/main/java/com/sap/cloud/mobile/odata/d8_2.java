package com.sap.cloud.mobile.odata;

/**
 * Enum members by name. X is the shared empty map.
 */
public class d8_2 extends va_2 {
    public static final d8_2 X = new d8_2(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

    public d8_2() {
        this(16);
    }

    public d8_2(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.f3_2(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.d3_2 U() {
        return s;
    }

    public final b8_2 W(String name) {
        return (b8_2) s.l(name);
    }

    public final void Y(String name, b8_2 member) {
        s.r(name, member);
    }
}
