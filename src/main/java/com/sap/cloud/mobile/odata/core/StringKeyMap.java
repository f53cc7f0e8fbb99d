package com.sap.cloud.mobile.odata.core;

/** The string-keyed map under its short names: StringMap with getRequired (k),
 * getOrNull (l), containsKey (n), iterator (o), remove (q), put (r), EMPTY (c). */
public class StringKeyMap extends StringMap {

    public static final StringKeyMap c = createEmpty();

    public StringKeyMap(int minCapacity) {
        super(minCapacity);
    }

    private static StringKeyMap createEmpty() {
        StringKeyMap map = new StringKeyMap(0);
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

    public final MapEntryCursor o() {
        return new MapEntryCursor(iterator());
    }

    public final boolean q(String key) {
        return remove(key);
    }

    public final void r(String key, Object value) {
        put(key, value);
    }
}
