package com.sap.cloud.mobile.odata;

/**
 * Data methods by name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class DataMethodMap extends MapBase {
    public static final DataMethodMap X = new DataMethodMap(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

    public DataMethodMap() {
        this(16);
    }

    public DataMethodMap(int initialCapacity) {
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
    public final DataMethod b0(String name) {
        return (DataMethod) s.l(name);
    }

    public final boolean e0(String name) {
        return s.n(name);
    }

    public final void f0(String name, DataMethod item) {
        s.r(name, item);
    }

    /**
     * The items, in the order added.
     */
    public final DataMethodList j0() {
        DataMethodList result = new DataMethodList(size());
        s.c(result.Y());
        return result;
    }
}
