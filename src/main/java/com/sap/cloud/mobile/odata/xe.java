package com.sap.cloud.mobile.odata;

/**
 * Strings by name (custom query options, aliases). Integer.MIN_VALUE keeps the shared empty store; other capacities get their own.
 */
public class xe extends va_2 {
    public static final xe X = new xe(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

    public xe() {
        this(16);
    }

    public xe(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.f3_2(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.d3_2 U() {
        return s;
    }

    public final boolean e0(String name) {
        return s.n(name);
    }

    /**
     * Removes the name; whether it was there.
     */
    public final boolean g0(String name) {
        return s.q(name);
    }

    /**
     * The names, in the order added.
     */
    public final we f0() {
        com.sap.cloud.mobile.odata.core.c3_2 names = new com.sap.cloud.mobile.odata.core.c3_2(size());
        s.b(names);
        // we holds its items as ze values, so each name goes in through m0.
        we result = new we(size());
        for (int i = 0; i < names.o(); i++) {
            result.m0((String) names.h(i));
        }
        return result;
    }

    /**
     * The values, in the order added.
     */
    public final we j0() {
        com.sap.cloud.mobile.odata.core.c3_2 values = new com.sap.cloud.mobile.odata.core.c3_2(size());
        s.c(values);
        we result = new we(size());
        for (int i = 0; i < values.o(); i++) {
            result.m0((String) values.h(i));
        }
        return result;
    }

    public final String b0(String name) {
        return (String) s.l(name);
    }

    public final void h0(String name, String value) {
        s.r(name, value);
    }

    public final xe i0(String name, String value) {
        h0(name, value);
        return this;
    }

    public b_2 Y() {
        b_2 list = new b_2(s.g());
        com.sap.cloud.mobile.odata.core.g1_2 iterator = s.o();
        while (iterator.c()) {
            a_2 entry = new a_2();
            entry.a = iterator.a();
            entry.b = (String) iterator.b();
            list.m0(entry);
        }
        return list;
    }

    public static class a_2 {
        private String a = "";
        private String b = "";

        public final String a() {
            return a;
        }

        public final String b() {
            return b;
        }

        public final void c(String key) {
            a = key;
        }

        public final void d(String value) {
            b = value;
        }
    }

    public static class b_2 extends ca_2 {
        public b_2(int initialCapacity) {
            super(initialCapacity);
        }

        public final void m0(a_2 entry) {
            Y().a(entry);
        }

        public final a_2 n0(int index) {
            return (a_2) Y().h(index);
        }
    }
}
