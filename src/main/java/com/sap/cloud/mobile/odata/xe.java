/*
 * Maps string names to string values over a StringKeyMap held in s. It reads them back as
 * StringLists, or as a b_2 list of a_2 key/value pairs built by Y. Every read and write goes
 * straight to s, so the map's state lives only there. X is built with Integer.MIN_VALUE, so every
 * call on X reaches StringKeyMap.c itself.
 */
package com.sap.cloud.mobile.odata;

/**
 * Strings by name (custom query options, aliases). Integer.MIN_VALUE keeps the shared empty store; other capacities get their own.
 */
public class xe extends MapBase {
    public static final xe X = new xe(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

    public xe() {
        this(16);
    }

    public xe(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.StringKeyMap(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.EntryMap U() {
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
    public final StringList f0() {
        com.sap.cloud.mobile.odata.core.UntypedList names = new com.sap.cloud.mobile.odata.core.UntypedList(size());
        s.b(names);
        // we holds its items as ze values, so each name goes in through m0.
        StringList result = new StringList(size());
        for (int i = 0; i < names.o(); i++) {
            // Each name is cast back to String, which holds because h0 only ever stores String
            // keys.
            result.m0((String) names.h(i));
        }
        return result;
    }

    /**
     * The values, in the order added.
     */
    public final StringList j0() {
        com.sap.cloud.mobile.odata.core.UntypedList values = new com.sap.cloud.mobile.odata.core.UntypedList(size());
        s.c(values);
        StringList result = new StringList(size());
        for (int i = 0; i < values.o(); i++) {
            // Values are cast to String as well; h0 only stores String values, so a null value
            // passes the cast as null.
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

    /**
     * Returns this so that puts can chain; for example, new xe().i0("a", "1").i0("b", "2") ends up
     * holding two entries.
     */
    public final xe i0(String name, String value) {
        h0(name, value);
        return this;
    }

    public b_2 Y() {
        // The list is sized from s.g() and filled with one fresh a_2 for each entry the cursor
        // yields. Changes to the returned list or to its entries therefore do not reach s.
        b_2 list = new b_2(s.g());
        com.sap.cloud.mobile.odata.core.MapEntryCursor iterator = s.o();
        while (iterator.c()) {
            a_2 entry = new a_2();
            // The outer class may set the nested class's private fields directly, which skips the
            // c and d setters.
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

    public static class b_2 extends ListBase {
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
