package com.sap.cloud.mobile.odata;

/**
 * Type definitions by qualified name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class SimpleTypeMap extends MapBase {
    public static final SimpleTypeMap X = new SimpleTypeMap(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

    public SimpleTypeMap() {
        this(16);
    }

    public SimpleTypeMap(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.StringKeyMap(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.EntryMap U() {
        return s;
    }

    /**
     * The item with the name, or null.
     */
    public final SimpleType W(String name) {
        return (SimpleType) s.l(name);
    }

    public final boolean Y(String name) {
        return s.n(name);
    }

    public final void b0(String name, SimpleType item) {
        s.r(name, item);
    }

    /**
     * The items, in the order added.
     */
    public final SimpleTypeList d0() {
        SimpleTypeList result = new SimpleTypeList(size());
        s.c(result.Y());
        return result;
    }
}
