package com.sap.cloud.mobile.odata;

/**
 * Complex types by qualified name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class ComplexTypeMap extends MapBase {
    public static final ComplexTypeMap X = new ComplexTypeMap(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

    public ComplexTypeMap() {
        this(16);
    }

    public ComplexTypeMap(int initialCapacity) {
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
    public final ComplexType W(String name) {
        return (ComplexType) s.l(name);
    }

    public final boolean Y(String name) {
        return s.n(name);
    }

    public final void b0(String name, ComplexType item) {
        s.r(name, item);
    }

    /**
     * The items, in the order added.
     */
    public final ComplexTypeList e0() {
        ComplexTypeList result = new ComplexTypeList(size());
        s.c(result.Y());
        return result;
    }
}
