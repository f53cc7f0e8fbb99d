package com.sap.cloud.mobile.odata;

/**
 * Enum types by qualified name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class EnumTypeMap extends MapBase {
    public static final EnumTypeMap X = new EnumTypeMap(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

    public EnumTypeMap() {
        this(16);
    }

    public EnumTypeMap(int initialCapacity) {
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
    public final EnumType W(String name) {
        return (EnumType) s.l(name);
    }

    public final boolean Y(String name) {
        return s.n(name);
    }

    public final void b0(String name, EnumType item) {
        s.r(name, item);
    }

    /**
     * The items, in the order added.
     */
    public final z7_2 e0() {
        z7_2 result = new z7_2(size());
        s.c(result.Y());
        return result;
    }
}
