package com.sap.cloud.mobile.odata;

/**
 * Entity sets by name. Integer.MIN_VALUE keeps the shared empty store; other capacities get their own.
 */
public class EntitySetMap extends MapBase {
    private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

    public EntitySetMap() {
        this(16);
    }

    public EntitySetMap(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.StringKeyMap(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.EntryMap U() {
        return s;
    }

    public final EntitySet e0(String name) {
        return (EntitySet) s.l(name);
    }

    public final void h0(String name, EntitySet value) {
        s.r(name, value);
    }

    /**
     * The entity sets, in the order added.
     */
    public final EntitySetList l0() {
        EntitySetList result = new EntitySetList(size());
        s.c(result.Y());
        return result;
    }

    public final EntitySetList j0() {
        return l0();
    }

    public final boolean f0(String name) {
        return s.n(name);
    }
}
