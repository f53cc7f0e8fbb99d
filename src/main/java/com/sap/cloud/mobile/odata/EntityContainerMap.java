/*
 * Stores entity containers under string keys in a StringKeyMap, which MapBase reaches through U().
 * A map built with Integer.MIN_VALUE shares StringKeyMap.c instead of owning a store. Any other
 * capacity gets a new store of that size.
 */
package com.sap.cloud.mobile.odata;

/**
 * Entity containers by name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class EntityContainerMap extends MapBase {
    public static final EntityContainerMap X = new EntityContainerMap(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

    public EntityContainerMap() {
        // 16 is only the starting capacity, and any value but Integer.MIN_VALUE gives the map its
        // own store.
        this(16);
    }

    public EntityContainerMap(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.StringKeyMap(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.EntryMap U() {
        return s;
    }

    public final EntityContainer Y(String name) {
        return (EntityContainer) s.l(name);
    }

    public final void b0(String name, EntityContainer container) {
        s.r(name, container);
    }

    /**
     * The first container (the only one of a single-container service), or null.
     */
    public final EntityContainer first() {
        com.sap.cloud.mobile.odata.core.UntypedList containers = new com.sap.cloud.mobile.odata.core.UntypedList(size());
        s.c(containers);
        // An empty map gives null instead of throwing; otherwise the container at position 0 of
        // the filled list is returned.
        return containers.o() == 0 ? null : (EntityContainer) containers.h(0);
    }
}
