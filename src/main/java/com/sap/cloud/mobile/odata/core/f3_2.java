package com.sap.cloud.mobile.odata.core;

/** The string-keyed map under its short names: StringMap with getRequired (k),
 * getOrNull (l), containsKey (n), iterator (o), remove (q), put (r), EMPTY (c). */
public class f3_2 extends StringMap {

    public static final f3_2 c = createEmpty();

    public f3_2(int minCapacity) {
        super(minCapacity);
    }

    private static f3_2 createEmpty() {
        f3_2 map = new f3_2(0);
        map.makeImmutable();
        return map;
    }

    public final Object k(String key) {
        return getRequired(key);
    }

    public final Object l(String key) {
        return getOrNull(key);
    }

    public final boolean n(String key) {
        return containsKey(key);
    }

    public final g1_2 o() {
        return new g1_2(iterator());
    }

    public final boolean q(String key) {
        return remove(key);
    }

    public final void r(String key, Object value) {
        put(key, value);
    }
}
